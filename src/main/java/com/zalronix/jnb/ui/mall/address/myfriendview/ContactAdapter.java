/*
 * Turns a list of cities into the rows of a letter-indexed RecyclerView. The constructor copies
 * each city that has a name, replacing its pinyin with Utils.getPingYin of the original, and sorts
 * the copies with ContactComparator. It then walks the sorted copies to build resultList,
 * inserting a header row before the first city of each initial letter. All other initials share
 * one "#" header. getItemViewType returns each row's type as an ITEM_TYPE ordinal, which
 * onCreateViewHolder uses to pick the layout. Taps on a city row go to the Callback, and
 * getScrollPosition maps a letter to its header's index for the side bar.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jnb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * item界面类型，包括字母和联系人
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The caller's list is read only in the constructor, so later changes to it never reach the
     * rows.
     */
    private List<City> mContactNames;
    /**
     * 整理数据源之后
     */
    private List<City> resultList;
    /**
     * 联系人列表
     */
    private List<City> mContactList;

    private Callback mCallback;

    public ContactAdapter(Context context, List<City> lstBeans, Callback callback) {
        this.mCallback = callback;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mContactNames = lstBeans;

        handleContact();
    }

    /**
     * 用来存放所有的首字母
     */
    private List<String> characterList;

    /**
     * 处理联系人
     */
    private void handleContact() {
        mContactList = new ArrayList<>();

        // 过滤获得有效数据
        for (int i = 0; i < mContactNames.size(); i++) {
            // Cities with a null or empty name are dropped before sorting.
            if (!TextUtils.isEmpty(mContactNames.get(i).getName())) {
                String pingYin = Utils.getPingYin(mContactNames.get(i).getPinyin());
                City city = new City();
                city.setName(mContactNames.get(i).getName());
                city.setProvince(mContactNames.get(i).getProvince());
                city.setCode(mContactNames.get(i).getCode());

                city.setPinyin(pingYin);
                mContactList.add(city);
            }
        }

        // 使用比较器
        Collections.sort(mContactList, new ContactComparator());

        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        for (int i = 0; i < mContactList.size(); i++) {
            // charAt(0) requires the converted pinyin to be non-empty.
            String character = "" + mContactList.get(i).getPinyin().charAt(0);
            character = character.toUpperCase(Locale.ENGLISH);
            if (!characterList.contains(character)) {
                // 如果不包含字母
                if (character.hashCode() >= 65 && character.hashCode() <= 90) {
                    characterList.add(character);
                    City contact = new City();
                    contact.setName(character);
                    contact.setmType(ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal());

                    // A header row also carries the province and code of the first city in its
                    // group.
                    contact.setProvince(mContactList.get(i).getProvince());
                    contact.setCode(mContactList.get(i).getCode());

                    resultList.add(contact);
                } else if (!characterList.contains("#")) {
                    // 不包含#
                    characterList.add("#");
                    City contact = new City();
                    contact.setName("#");
                    contact.setmType(ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal());

                    contact.setProvince(mContactList.get(i).getProvince());
                    contact.setCode(mContactList.get(i).getCode());

                    resultList.add(contact);
                }
            }
            // Every city gets its own row after any header, whether or not a header was just
            // inserted.
            City city = new City();
            city.setName(mContactList.get(i).getName());
            city.setmType(ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal());


            city.setProvince(mContactList.get(i).getProvince());
            city.setCode(mContactList.get(i).getCode());
            resultList.add(city);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header ordinal gets the city layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character, parent, false));
        } else {
            return new ContactHolder(mLayoutInflater.inflate(R.layout.item_contact, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).mTextView.setText(resultList.get(position).getName());
        } else if (holder instanceof ContactHolder) {
            ((ContactHolder) holder).mTextView.setText(resultList.get(position).getName());
            ((ContactHolder) holder).mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSelected(resultList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return resultList.get(position).getmType();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when resultList is null.
        return resultList == null ? 0 : resultList.size();
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        TextView mTextView;


        CharacterHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.character);
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        RelativeLayout rl;


        ContactHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.contact_name);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Returns the index of the first row whose name equals the letter. That row is the header,
     * because headers come before their cities; in the example above, "B" gives 2. A letter with
     * no header gives -1.
     */
    public int getScrollPosition(String character) {
        if (characterList.contains(character)) {
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getName().equals(character)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public interface Callback {
        void onSelected(City bean);
    }
}
