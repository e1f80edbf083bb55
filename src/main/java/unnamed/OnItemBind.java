package unnamed;

/**
 * The binding collection adapter's OnItemBind under the name the view models use.
 */
public interface OnItemBind<T> extends me.tatarka.bindingcollectionadapter2.OnItemBind<T> {
}
