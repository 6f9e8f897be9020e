package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the MessageActVM from ActivityViewModelModule.provideMessageActVM; each call asks the module again.
 */
public final class MessageActVMFactory {
    private MessageActVMFactory() {
    }

    /**
     * Calls within one activity hand back the same retained MessageActVM, because the module asks
     * ViewModelProviders on every call.
     */
    public static MessageActVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideMessageActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
