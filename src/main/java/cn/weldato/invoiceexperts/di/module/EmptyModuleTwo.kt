/*
 * Declares a Dagger module that contributes no bindings to its includers.
 */
package cn.weldato.invoiceexperts.di.module

import dagger.Module

@Module
abstract class EmptyModuleTwo
