package model

typealias LanguageItem = app.model.LanguageItem
