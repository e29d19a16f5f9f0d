/*
 * Alert dialog that asks whether to install an update, showing a title, a version, note lines, an
 * optional help area and OK/NO buttons. The full constructor only stores texts and listeners; the
 * view is inflated in onCreate, so they must be set before the dialog is first shown. OK calls
 * okListener, while NO or the delete icon calls noListener, each with which = 0, and then the
 * dialog dismisses. setUpdateInfo keeps a download URL, an app name and app info for callers to
 * read back, and the dialog itself does not use them.
 */
package com.teltario.zenlife.autoupdate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;

import java.util.ArrayList;
import java.util.Collections;

public class UpdateAskDialog extends AlertDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private static final String TAG = "AskDialog";

    private LinearLayout infoLayout;
    private RelativeLayout helpLayout;
    private String title;
    private String version;
    private String notes;
    private String helpText;
    private String okText;
    private String noText;
    private TextView titleView;
    private TextView versionView;
    private TextView okButton;
    private TextView noButton;
    private View divider;
    private ImageView deleteButton;
    private Context context;
    private OnClickListener okListener;
    private OnClickListener noListener;
    private OnDismissListener dismissListener;
	private String downloadUrl = null;
	private String appName = null;
	private String appInfo = null;

    /**
     * Every text stays null with this constructor, so the title and version show empty and the NO
     * button and help area are hidden.
     */
    public UpdateAskDialog(Context context) {
        super(context);
    	this.context = context;
    }

    public UpdateAskDialog(Context context, int theme, String title,
                           String version, String notes, String help,
                           String okBtnTxt, OnClickListener okListener,
                           String noBtnTxt, OnClickListener noListener,
                           OnDismissListener dismissListener
    ) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.version = version;
        this.notes = notes;
        this.helpText = help;
        this.okText = okBtnTxt;
        this.noText = noBtnTxt;
        this.okListener = okListener;
        this.noListener = noListener;
        this.dismissListener = dismissListener;
        AutoUpdateUtil.logDebug(TAG, "CREATE mTitle>> " + title + "\n" + "mInfo>>" + this.notes + "\n" + "mHelp>>" + this.helpText + "\n"
                + "mOKBtnTxt>>" + this.okText + "\n" + "mNOBtnTxt>>" + this.noText);
        // This covers only touches outside the dialog; it does not change the dialog's cancelable
        // setting.
        this.setCanceledOnTouchOutside(false);  
        // disable click outside
    }

	public void setUpdateInfo(String appName, String appInfo,
			String downloadUrl) {
		this.downloadUrl = downloadUrl;
		this.appName = appName;
		this.appInfo = appInfo;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppInfo() {
		return appInfo;
	}

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it sees the dialog still showing. Each button has
        // its own listener, which is why which is always 0.
        if (v.equals(this.okButton)) {
            AutoUpdateUtil.logDebug(TAG, "mDialogOKBtn onClick");
            if (this.okListener != null) {
                this.okListener.onClick(this, 0);
            }
            this.dismiss();
        } else if (v.equals(this.noButton) || v.equals(this.deleteButton)) {
            AutoUpdateUtil.logDebug(TAG, "mDialogNOBtn onClick");
            if (this.noListener != null) {
                this.noListener.onClick(this, 0);
            }
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildView();
    }

    private void buildView() {
        LayoutInflater inlf = LayoutInflater.from(this.context);
        View v = inlf.inflate(R.layout.autoup_ask_dialog, null);

        this.titleView = (TextView) v.findViewById(R.id.ADialogTitle);
        this.titleView.setText(this.title);

        this.versionView = (TextView) v.findViewById(R.id.ADialogVersion);
        this.versionView.setText(this.version);

        // The delete button closes the dialog like the NO button
        this.deleteButton = (ImageView) v.findViewById(R.id.ADialogDelete);
        this.deleteButton.setOnClickListener(this);

        LinearLayout infoLinear = (LinearLayout) v.findViewById(R.id.ADialogLinearLay);
        ListView infoLayout = (ListView) v.findViewById(R.id.ADialogInfoLay);
        InfoListAdapter adapter = new InfoListAdapter(this.context);
        ArrayList<String> mStrList = new ArrayList<String>();
        // The adapter shares this list object, so the lines added below appear once
        // notifyDataSetChanged is called.
        adapter.setItems(mStrList);
        infoLayout.setAdapter(adapter);
        if (this.notes != null) {
            AutoUpdateUtil.logDebug(TAG, "mInfo>>" + this.notes);
            // Example: "Fixes\nFaster start\n" gives two rows, "Fixes" and "Faster start", because
            // split drops the trailing empty string.
            String[] array = notes.split("\n");
            Collections.addAll(mStrList, array);
            adapter.notifyDataSetChanged();
        }

        this.helpLayout = (RelativeLayout) v.findViewById(R.id.ADialogHelpLay);
        // Only whether helpText is present matters: its text is never put into a view, and it only
        // toggles the help area.
        if (this.helpText != null) {
            this.helpLayout.setVisibility(View.VISIBLE);
        } else {
            this.helpLayout.setVisibility(View.GONE);
        }

        this.okButton = (TextView) v.findViewById(R.id.ADialogOKBtn);
        this.okButton.setText(this.okText);
        this.okButton.setOnClickListener(this);

        this.divider = v.findViewById(R.id.ADialogLine);
        this.noButton = (TextView) v.findViewById(R.id.ADialogNOBtn);
        this.noButton.setOnClickListener(this);
        // With no NO text, the button and its divider line are hidden and OK stands alone.
        if (this.noText == null) {
            this.divider.setVisibility(View.GONE);
            this.noButton.setVisibility(View.GONE);
        } else {
            this.noButton.setText(this.noText);
        }
        // The caller's dismiss listener is registered with the dialog directly, so it receives the
        // dismiss event itself.
        this.setOnDismissListener(this.dismissListener);
        this.setContentView(v);
    }

    /**
     * Forwards the event to the caller's listener, skipping a null one.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AutoUpdateUtil.logDebug(TAG, "onDismiss--");
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

}
