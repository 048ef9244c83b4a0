package app.di3

import module.Module

/**
 * The definitions are added once, when this top-level property is first initialized.
 */
val appModule: Module = Module(false, false).also(AppModuleDefinition)
