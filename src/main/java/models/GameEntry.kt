package models

typealias GameEntry = app.model.GameEntry
