/*
 * Binds a list of ChatEntry values into item_chat rows, taking each row's lock state from
 * GameDataStore.chatStatus at the same position rather than from the entry itself. A state of "0"
 * shows locked text with a lock button, "1" shows the entry's text with a gift button, and "2"
 * shows the text with a checked gift button. Taps on a row's button are passed to listener
 * together with the holder and position, so listener must be set before any tap.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class GiftAdapter extends RecyclerView.Adapter
{
  /**
   * Kept for ContextCompat colour lookups in onBindViewHolder.
   */
  public Context context;
  public Resources resources;
  /**
   * May be null, in which case the list shows no rows.
   */
  public ArrayList<ChatEntry> items;
  public GiftClickListener listener;
  
  public GiftAdapter(Context context, ArrayList<ChatEntry> items)
  {
    this.context = context;
    this.resources = context.getResources();
    this.items = items;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
    
    ChatViewHolder viewHolder = new ChatViewHolder(view);
    return viewHolder;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
  {
    final ChatViewHolder vHolder = (ChatViewHolder)holder;
    ChatEntry chatItem = this.items.get(position);
    
    // The position is captured at bind time and stays the one passed here until the row is bound
    // again.
    vHolder.actionButton.setOnClickListener(view -> listener.onItemClick(vHolder, position));
    
    // chatStatus needs an entry for every item position; a null entry throws at the equals call
    // below.
    String status = GameDataStore.chatStatus[position];
    // Locked entries show the layout's locked text and colour, set again for recycled rows;
    // unlocked ones show the entry's string in white.
    vHolder.descText.setText(R.string.status_locked);
    vHolder.descText.setTextColor(this.resources.getColor(R.color.colorWhiteLightGray));
    if (!status.equals("0")) {
      vHolder.descText.setText(this.resources.getString(chatItem.value));
      vHolder.descText.setTextColor(this.resources.getColor(R.color.colorWhite));
    }
    // A status other than the three cases leaves the button image and colour as the recycled view
    // last had them.
    switch (status) {
      case "0": // 잠금
        vHolder.actionButton.setImageResource(R.drawable.button_lock);
        vHolder.actionButton.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorGray));
      break;
      case "1": // 해금
        vHolder.actionButton.setImageResource(R.drawable.button_gift);
        vHolder.actionButton.setBackgroundColor(ContextCompat.getColor(this.context, R.color.menuChat));
      break;
      case "2": // 해금완료
        vHolder.actionButton.setImageResource(R.drawable.button_gift_check);
        vHolder.actionButton.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorGray));
      break;
    }
  }
  
  @Override
  public int getItemCount()
  {
    return this.items != null ? this.items.size() : 0;
  }
  
  @Override
  public long getItemId(int position)
  {
    // The entry's index serves as the row id; RecyclerView uses it only when stable ids are turned
    // on.
    return this.items.get(position).index;
  }
  
  public static abstract interface GiftClickListener
  {
    public abstract void onItemClick(ChatViewHolder holder, int position);
  }
}
