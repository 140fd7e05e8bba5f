/*
 * Binds CardItem objects to single-TextView rows and sends long presses and taps back to the
 * owning HomeFragment, which holds the delete flag. The list is kept by reference, and
 * HomeFragment hands the same list to two adapters, so updateData on one refills both, though each
 * still needs its own notify call. Colour and tap behaviour are read from isDelete at bind time,
 * so the fragment must re-notify after changing it.
 */
package com.g8z.rm1.dvp7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.bean.CardItem;
import com.g8z.rm1.dvp7.fragment.HomeFragment;

import org.litepal.LitePal;

import java.util.List;

/**
 * Shows the home tab's cards. A long press starts delete mode; in delete mode a card turns red and
 * a tap deletes it.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    private final HomeFragment fragment;
    private final List<CardItem> cards;

    public CardAdapter(HomeFragment fragment, List<CardItem> cards) {
        this.fragment = fragment;
        this.cards = cards;
    }

    /**
     * Reloads the saved cards.
     */
    public void updateData() {
        // Clearing and refilling the same list object, rather than replacing it, keeps the other
        // adapter that shares it in step.
        cards.clear();
        cards.addAll(LitePal.findAll(CardItem.class));
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CardHolder holder, int position) {
        holder.tv_card.setText(cards.get(position).toString());
        // ARGB colours: a red tint in delete mode, an orange tint otherwise.
        holder.tv_card.setBackgroundColor(fragment.isDelete ? 0xFFFFCDD2 : 0xFFFFE0B2);
        holder.tv_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.startCardDelete();
                return true;
            }
        });
        holder.tv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.isDelete) {
                    // The position is read at tap time, not captured at bind, because deletions
                    // shift rows after binding.
                    fragment.deleteCard(cards.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final TextView tv_card;

        public CardHolder(TextView itemView) {
            super(itemView);
            tv_card = itemView;
        }
    }
}
