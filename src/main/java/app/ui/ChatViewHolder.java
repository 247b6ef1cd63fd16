/*
 * Caches one chat row's description text and action image, found once at creation so binding
 * avoids repeated view lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class ChatViewHolder extends RecyclerView.ViewHolder {

  public ChatViewHolder(View view) {
    super(view);
    descText = view.findViewById(R.id.chatDesc);
    actionButton = view.findViewById(R.id.chatBtn);
  }

  public TextView descText;
  public ImageView actionButton;
}
