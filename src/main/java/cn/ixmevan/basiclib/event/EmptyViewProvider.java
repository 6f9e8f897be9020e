package cn.ixmevan.basiclib.event;

/**
 * An item that a list row or dialog binds: getVariableId is the binding variable it is set into.
 */
public interface EmptyViewProvider {

    /**
     * 3 is the "item" binding variable, which the row layouts declare.
     */
    default int getVariableId() {
        return 3;
    }

    /**
     * Defaults to the item variable, so an empty view binds into the same variable a row does.
     */
    default int getEmptyViewId() {
        return getVariableId();
    }
}
