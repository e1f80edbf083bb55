/*
 * Subclasses reach the screen view model through the protected parent field, which the constructor
 * sets once and nothing here reassigns.
 */
package unnamed;

import com.tallarex.mvvm.base.BaseViewModel;

/**
 * The base of a list item's view model: holds the screen's view model as parent.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    protected VM parent;

    public ItemViewModel(VM parent) {
        this.parent = parent;
    }
}
