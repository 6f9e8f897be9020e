package cn.weldato.invoiceexperts.di2

import dagger.Module

/**
 * Declares no bindings, so including it adds nothing to a graph.
 */
@Module
abstract class EmptyModuleOne
