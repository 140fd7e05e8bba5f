/*
 * Keeps one in-memory list of CardItem objects that two CardAdapters share, one horizontal and one
 * vertical, plus the isDelete flag they read when binding. Changes come from the adapters (long
 * press, tap) and from HomeActivity calls, and each ends in notifyCards so both lists redraw. The
 * list can mix rows loaded from LitePal with unsaved sample cards from pushEvent, and updateCard
 * drops those samples by reloading from the database. The views are looked up in onCreateView, so
 * the public methods that touch them need the view created first.
 */
package com.g8z.rm1.dvp7.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.activity.HomeActivity;
import com.g8z.rm1.dvp7.adapter.CardAdapter;
import com.g8z.rm1.dvp7.bean.CardItem;
import com.g8z.rm1.dvp7.utils.CommonUtil;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * The home tab: the cards in a horizontal and a vertical list, both over the same cards.
 */
public class HomeFragment extends Fragment {
    public CardAdapter mCardAdapter;
    public CardAdapter mCardAdapterVertical;
    public boolean isDelete;
    private final List<CardItem> cards = new ArrayList<>();
    private RecyclerView rv_card;
    private RecyclerView rv_card_vertical;
    private View cl_home_pro;
    private View tv_add_hint;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The cast ties this fragment to HomeActivity as host; the final local is captured by the
        // click listeners below.
        final HomeActivity activity = (HomeActivity) getActivity();
        rv_card = view.findViewById(R.id.rv_card);
        rv_card_vertical = view.findViewById(R.id.rv_card_vertical);
        cl_home_pro = view.findViewById(R.id.cl_home_pro);
        tv_add_hint = view.findViewById(R.id.tv_add_hint);
        // Both adapters get the same list, so the single updateData call on mCardAdapter fills
        // both.
        mCardAdapter = new CardAdapter(this, cards);
        mCardAdapterVertical = new CardAdapter(this, cards);
        // Loading before the empty check below means the add hint appears only when the database
        // holds no cards.
        mCardAdapter.updateData();
        rv_card.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_card.setAdapter(mCardAdapter);
        rv_card_vertical.setLayoutManager(new LinearLayoutManager(activity));
        rv_card_vertical.setAdapter(mCardAdapterVertical);
        cl_home_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showProDialog(false, false);
            }
        });
        view.findViewById(R.id.iv_home_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.customButtonClick();
            }
        });
        hidePro();
        if (cards.isEmpty()) {
            activity.showAddHint();
        }
        return view;
    }

    public void hidePro() {
        // The null check lets this run before the view exists; once isPro is true the banner is
        // hidden, and this method only ever hides it.
        if (cl_home_pro != null && CommonUtil.isVip()) {
            cl_home_pro.setVisibility(View.GONE);
        }
    }

    public void showAddHint() {
        tv_add_hint.setVisibility(View.VISIBLE);
    }

    public void closeAddHint() {
        tv_add_hint.setVisibility(View.GONE);
    }

    public void startCardDelete() {
        isDelete = true;
        notifyCards();
    }

    public void deleteCard(CardItem card) {
        card.delete();
        // delete removes the database row and remove drops the object from the shared list, so
        // both lists lose it on the next notify.
        cards.remove(card);
        notifyCards();
    }

    /**
     * Leaves delete mode; returns whether it was on.
     */
    public boolean cancelCardDetele() {
        // Returning false tells the caller nothing changed, so it can handle the event some other
        // way.
        if (!isDelete) {
            return false;
        }
        isDelete = false;
        notifyCards();
        return true;
    }

    /**
     * Puts an unsaved sample card of this type, dated today, at the front of the lists.
     */
    public void pushEvent(int type) {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence + 1: March gives 2 and is stored as 3.
        // Coordinates are left at 0.
        CardItem sample = new CardItem("示例卡片", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 0, 0);
        sample.setType(type);
        // Index 0 puts the sample first in both lists.
        cards.add(0, sample);
        notifyCards();
    }

    /**
     * Takes the cards of this type out of the lists.
     */
    public void delete(int type) {
        Iterator<CardItem> iterator = cards.iterator();
        while (iterator.hasNext()) {
            // Iterator.remove is used because removing from the list inside a for-each loop throws
            // ConcurrentModificationException.
            if (iterator.next().getType() == type) {
                iterator.remove();
            }
        }
        notifyCards();
    }

    /**
     * Scrolls both lists to the newest card.
     */
    public void pushScrollEvent() {
        rv_card.scrollToPosition(cards.size() - 1);
        rv_card_vertical.scrollToPosition(cards.size() - 1);
    }

    public void updateCard() {
        // updateData replaces the whole shared list with database rows, so sample cards from
        // pushEvent are lost here.
        mCardAdapter.updateData();
        notifyCards();
    }

    private void notifyCards() {
        mCardAdapter.notifyDataSetChanged();
        mCardAdapterVertical.notifyDataSetChanged();
    }
}
