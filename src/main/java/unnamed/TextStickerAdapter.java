/*
 * Shows text sticker choices in a RecyclerView, one text row per entry, and reports the chosen
 * entry's stickerValue to an OnItemClickListener. The list is fixed in the constructor: a hint
 * entry first, then a date entry whose value is "-1", then the entries StickerModel.textDataList
 * holds at that moment. A click hands the value to the listener and then rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallarex.szgt.R;
import com.huantansheng.easyphotos.models.sticker.StickerModel;
import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字贴纸Adapter
 */

public class TextStickerAdapter extends RecyclerView.Adapter<TextStickerAdapter.ViewHolder> {
    /**
     * Example: with three entries in StickerModel.textDataList, this list and the item count are
     * both five.
     */
    private List<TextStickerData> stickerList;
    private OnItemClickListener listener;

    public TextStickerAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        stickerList = new ArrayList<>();
        // Adding at index 0 of the empty list is the same as appending; it makes the hint entry
        // the first row.
        stickerList.add(0, new TextStickerData(context.getString(R.string.text_sticker_hint_name_easy_photos), context.getString(R.string.text_sticker_hint_easy_photos)));
        stickerList.add(new TextStickerData(context.getString(R.string.text_sticker_date_easy_photos), "-1"));
        // Copies the entries present now; entries added to textDataList later do not appear in
        // this adapter.
        stickerList.addAll(StickerModel.textDataList);
    }

    @Override
    public int getItemCount() {
        return stickerList == null ? 0 : stickerList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TextStickerData data = stickerList.get(position);
        holder.textView.setText(data.stickerName);
        // A new listener on each bind captures that row's data, so a recycled holder reports the
        // entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a click neither reports a value nor refreshes the list; with
                // one, every row is rebound after the callback.
                if (listener != null) {
                    listener.onItemClick(data.stickerValue);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_sticker_easy_photos, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finds the row's text view by id puzzle in item_text_sticker_easy_photos.
            textView = itemView.findViewById(R.id.puzzle);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String stickerValue);
    }
}
