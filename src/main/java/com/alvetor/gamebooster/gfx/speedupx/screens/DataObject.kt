package com.alvetor.gamebooster.gfx.speedupx.screens

/** The language list's row type (see app.model.LanguageItem). */
typealias DataObject = app.model.LanguageItem
