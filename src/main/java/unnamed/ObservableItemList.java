package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * The binding collection adapter's DiffObservableList under the name the view models use.
 */
public class ObservableItemList<T> extends DiffObservableList<T> {

    public ObservableItemList(DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }
}
