/*
 * Renders a question-and-answer chat as a list. The user's messages and support replies use
 * different layouts, and each has a variant that also shows a date header. getView first picks one
 * of four view types from the sender and from whether the day differs from the previous record's.
 * It then inflates a new row, or reuses convertView only when that row's holder was built for the
 * same type.
 */
package com.teltario.zenlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.models.ZLUserQaRecord;

import java.sql.Timestamp;

import will.utils.widget.BaseListAdapter;

public class QaChatAdapter extends BaseListAdapter<ZLUserQaRecord> {
    /**
     * Row types stored in QaViewHolder.type. A recycled row whose type differs is inflated anew.
     */
    private static final int TYPE_SUPPORT_DATE = 1;
    private static final int TYPE_SUPPORT = 2;
    private static final int TYPE_ASK_DATE = 3;
    private static final int TYPE_ASK = 4;
    public QaChatAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ZLUserQaRecord userQaRecord = getList().get(position);
        boolean isAppear = true;
        int flag = TYPE_ASK_DATE;
        // The first record always gets a date header. Later records get one only when
        // Timestamp.getDate(), the day of the month, differs from the previous record's.
        // createDateTime must be in Timestamp.valueOf's yyyy-mm-dd hh:mm:ss form, or valueOf
        // throws IllegalArgumentException.
        if (position>0){
        	if(Timestamp.valueOf(userQaRecord.getCreateDateTime()).getDate()==Timestamp.valueOf(getList().get(position-1).getCreateDateTime()).getDate()){
        		isAppear=false;
        		if(userQaRecord.isUser()){
        			flag = TYPE_ASK;
        		}else{
        			flag = TYPE_SUPPORT;
        		}
        	}else {
        		isAppear=true;
        		if(userQaRecord.isUser()){
        			flag = TYPE_ASK_DATE;
        		}else{
        			flag = TYPE_SUPPORT_DATE;
        		}
        	}
        }else {
        	if(userQaRecord.isUser()){
    			flag = TYPE_ASK_DATE;
    		}else{
    			flag = TYPE_SUPPORT_DATE;
    		}
        }
        QaViewHolder qaViewHolder;
        
        if (row == null||((QaViewHolder)row.getTag()).type!=flag) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            switch (flag) {
			case TYPE_ASK_DATE:
				row = inflater.inflate(R.layout.zl_tutorial_question_ask_date, null);
				break;
			case TYPE_SUPPORT:
				row = inflater.inflate(R.layout.zl_tutorial_question_support, null);
				break;
			case TYPE_ASK:
				row = inflater.inflate(R.layout.zl_tutorial_question_ask, null);
				break;
			case TYPE_SUPPORT_DATE:
				row = inflater.inflate(R.layout.zl_tutorial_question_support_date, null);
				break;
			default:
				break;
			}
            qaViewHolder = new QaViewHolder(row);
            qaViewHolder.type = flag;
            row.setTag(qaViewHolder);
        } else {
            qaViewHolder = (QaViewHolder) row.getTag();
        }
		qaViewHolder.dialog.setText(userQaRecord.getContext());
		if(isAppear){
			// For a value shaped yyyy-MM-dd HH:mm:ss, the first ten characters are the date and
			// everything from index 11 on is the time.
			qaViewHolder.date.setText(userQaRecord.getCreateDateTime().substring(0, 10));
		}
		qaViewHolder.time.setText(userQaRecord.getCreateDateTime().substring(11));
		
        return row;
    }

    static class QaViewHolder {
    	int type;
        TextView dialog;
        TextView time;
        TextView date;

        QaViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View v) {
            dialog = (TextView) v.findViewById(R.id.dialogTv);
            time = (TextView) v.findViewById(R.id.timeTv);
            date = (TextView) v.findViewById(R.id.dateTv);
        }
    }
}
