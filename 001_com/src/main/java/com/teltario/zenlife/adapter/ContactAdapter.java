/*
 * Shows contacts as rows with an avatar, a name, one line of contact info, and SMS, call and email
 * buttons. It can also cap how many rows the list reports. setListWithLimit stores a cap that
 * getCount applies, while setList clears it. getView binds a recycled or new ContactHolder, hides
 * every button and re-shows them based on the contact's show info. It then attaches fresh click
 * listeners that capture the current contact, so a reused row never acts on an earlier one.
 * Tapping the row opens the contact, and the buttons pass numbers or addresses on to
 * NetworkUtils2.
 */
package com.teltario.zenlife.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;

import java.util.ArrayList;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.contact.Contact;
import will.utils.widget.BaseListAdapter;

public class ContactAdapter extends BaseListAdapter<Contact> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // A cap of 0 means no limit; otherwise the smaller of cap and list size wins. For example,
        // cap 3 with 10 contacts gives 3, and cap 3 with 2 contacts gives 2.
        return showCount == 0?super.getCount():Math.min(showCount,super.getCount());
    }

    @Override
    public void setList(ArrayList<Contact> list) {
        // Resetting the cap here means only setListWithLimit leaves a limit in effect. A plain
        // list update after a limited one shows every contact.
        showCount = 0 ;
        super.setList(list);
    }

    /**
     * Row cap applied by getCount; 0 means the whole list is shown.
     */
    private int showCount;

    public void setListWithLimit(ArrayList<Contact> list,int showCount) {
        this.showCount = showCount ;
        super.setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ContactHolder holder;
        if(v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.zl_contact_item, null);
            holder = new ContactHolder(v);
            v.setTag(holder);
        }else{
            holder = (ContactHolder)v.getTag();
        }
        final Contact contact = getList().get(position);
        final String showInfo =  contact.getShowInfo();
        if(showInfo != null) {
        	holder.contactText.setText(showInfo);
        }

        holder.nameText.setText(contact.getDisplayName());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils2.openContact(mContext,contact.getContactId());
            }
        });
        // All three buttons are hidden first because a recycled row may carry another contact's
        // visibility. SMS and call come back only when there is show info, and email only when
        // that info is also a valid address.
        holder.smsButton.setVisibility(View.GONE);
        holder.callButton.setVisibility(View.GONE);
        holder.emailButton.setVisibility(View.GONE);
        if(showInfo != null) {
            holder.smsButton.setVisibility(View.VISIBLE);
            holder.callButton.setVisibility(View.VISIBLE);
        }
        if(showInfo != null && NetworkUtils2.isValidEmail(showInfo)) {
            holder.emailButton.setVisibility(View.VISIBLE);
        }
        holder.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus and keyboard hiding are best effort. The cast fails when mContext is not
                // an Activity, and any exception is swallowed so the SMS action still runs.
                try {
                    view.requestFocus();
                    NetworkUtils2.hideKeyboard((Activity) mContext);
                }catch(Exception e1){
                }
                if(showInfo != null) {
                    // When isValidMobile rejects showInfo, the SMS goes straight to showInfo. When
                    // it accepts it, the user picks one of the contact's stored numbers from an
                    // action sheet, and nothing happens if the contact has no numbers.
                    if (!CommonUtils.isValidMobile(showInfo)) {
                        NetworkUtils2.sendSms(mContext, showInfo);
                    } else {
                        if (contact.getPhoneNumbers().size() > 0) {
                            final String[] phoneNums = new String[contact.getPhoneNumbers().size()];
                            contact.getPhoneNumbers().toArray(phoneNums);
                            ListActionSheet.show(mContext, mContext.getString(R.string.zl_sendsms_to), phoneNums, null, new ListActionSheet.OnMenuSelectListener() {
                                @Override
                                public void onSelect(int i) {
                                    // Only indices inside the number array send anything; a
                                    // selection index past the last number is ignored.
                                    if (i < phoneNums.length) {
                                        NetworkUtils2.sendSms(mContext, phoneNums[i]);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	try{
            		view.requestFocus();
            		NetworkUtils2.hideKeyboard((Activity)mContext);
            	}catch(Exception e1){
            	}
                // callNum is set only when isValidMobile rejects showInfo, and then the dialer
                // gets showInfo directly. Otherwise the contact's own numbers are offered in an
                // action sheet, as with SMS.
                String callNum = null;
                if(showInfo != null && !CommonUtils.isValidMobile(showInfo)){
                	callNum = showInfo;
                }
                if(callNum != null) {
                    NetworkUtils2.dialPhone(mContext,  callNum);
                }else {
                    if(contact.getPhoneNumbers().size() > 0) {
                        final String[] phoneNums = new String[contact.getPhoneNumbers().size()];
                        contact.getPhoneNumbers().toArray(phoneNums);
                        ListActionSheet.show(mContext,
                            mContext.getString(R.string.zl_call_to), phoneNums,
                            null, new ListActionSheet.OnMenuSelectListener() {
                                @Override
                                public void onSelect(int i) {
                                    if (i < phoneNums.length) {
                                        NetworkUtils2.dialPhone(mContext,phoneNums[i]);
                                    }
                                }
                            });
                    }
                }
            }
        });
        // The photo is a URI string. Without one, the stock contacts icon is set, so a recycled
        // row never keeps another contact's picture.
        if (contact.getPhoto() != null) {
            holder.avatar.setImageURI(Uri.parse(contact.getPhoto()));
        } else {
            holder.avatar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_contacts));
        }
        holder.emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	try{
            		view.requestFocus();
            		NetworkUtils2.hideKeyboard((Activity)mContext);
            	}catch(Exception e1){}
            	
                // The address is checked again at click time, using the same test that decided
                // whether the email button was shown.
                if(showInfo != null && NetworkUtils2.isValidEmail(showInfo)) {
                    NetworkUtils2.sendEmail(mContext,showInfo);
                }
            }
        });
        return v;
    }

    static class ContactHolder{
        ImageView avatar ;
        TextView nameText ;
        TextView contactText;
        LinearLayout emailButton ;
        LinearLayout smsButton ;
        LinearLayout callButton ;
        ContactHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            avatar = (ImageView) v.findViewById(R.id.iconIv);
            nameText = (TextView) v.findViewById(R.id.nameTv);
            contactText = (TextView) v.findViewById(R.id.contactTv);
            emailButton = (LinearLayout) v.findViewById(R.id.emailBtn);
            smsButton = (LinearLayout) v.findViewById(R.id.smsBtn);
            callButton = (LinearLayout) v.findViewById(R.id.callBtn);
        }
    }
}
