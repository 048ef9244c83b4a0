/*
 * Creates a Koin module and fills it by running AppModuleDefinition on it.
 */
package app.di3

import org.koin.core.module.Module

val appModule: Module = Module(false).also(AppModuleDefinition)
