/*
 * Shows one book's details screen. onCreate reads the "type" and "contentId" extras, binds the
 * views and calls loadDetails, which builds a GET URL and requests JSON through GetHttpJson. The
 * success callback passes the response string to handler as message 0. The handler parses it into
 * the shared details list and fills the header fields, the first three chapter names and the
 * remaining-chapter count. onClick reads the same list to open ContentsActivity or BookActivity;
 * until a response has been parsed the list is empty, and taps only show a toast.
 */
package com.belrozo.myreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrozo.myreader.R;
import com.belrozo.myreader.bean.BookInfo;
import com.belrozo.myreader.bean.Chapter;
import com.belrozo.myreader.bean.DetailsInfo;
import com.belrozo.myreader.constant.UrlConstants;
import com.belrozo.myreader.db.BookInfoDao;
import com.belrozo.myreader.imageloader.ImageLoader;
import com.belrozo.myreader.volley.GetHttpJson;

import java.util.ArrayList;
import java.util.List;

public class bookDetailsActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout moreContentsLayout;//更多目录
	
	String listType;//列表类型
	String contentId;//内容id
	
	ImageView logoView;//logo图标
	TextView bookNameView;//书的名称
	TextView authorView;//作者
	TextView categoryView;//类型、类别
	TextView statusView;//状态:连载/完结 1:完结 其他:连载
	TextView descView;//描述
	
	
	RelativeLayout chapter1Layout;//第一章布局
	RelativeLayout chapter2Layout;//第二章布局
	RelativeLayout chapter3Layout;//第三章布局
	TextView chapter1NameView;//第一章名称
	TextView chapter2NameView;//第二章名称
	TextView chapter3NameView;//第三章名称
	TextView goOnReadView;//继续阅读
	TextView moreContentsView;//更多目录

	TextView titleView;

	ImageView backView;

	/**
	 * Starts empty and is replaced only by the handler, so every onClick branch checks its size
	 * before calling get(0).
	 */
	List<DetailsInfo> details=new ArrayList<DetailsInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookdetails);
		moreContentsLayout=(RelativeLayout)findViewById(R.id.rl_more_contents);
		moreContentsLayout.setOnClickListener(this);
		
		// Both extras go into the request URL built by loadDetails.
		listType = getIntent().getStringExtra("type");
		contentId = getIntent().getStringExtra("contentId");
		Log.d("bookDetailsActivity", listType);
		Log.d("bookDetailsActivity", contentId);
	
		logoView=(ImageView)findViewById(R.id.logo);
		bookNameView=(TextView)findViewById(R.id.book_name);
		authorView=(TextView)findViewById(R.id.author);
		categoryView=(TextView)findViewById(R.id.category);
		statusView=(TextView)findViewById(R.id.status);
		descView=(TextView)findViewById(R.id.desc);
		chapter1Layout=(RelativeLayout)findViewById(R.id.rl_chapter1);
		chapter2Layout=(RelativeLayout)findViewById(R.id.rl_chapter2);
		chapter3Layout=(RelativeLayout)findViewById(R.id.rl_chapter3);
		chapter1NameView=(TextView)findViewById(R.id.chapter1_name);
		chapter2NameView=(TextView)findViewById(R.id.chapter2_name);
		chapter3NameView=(TextView)findViewById(R.id.chapter3_name);
		goOnReadView=(TextView)findViewById(R.id.tv_go_on_read);
		moreContentsView=(TextView)findViewById(R.id.tv_more_contents);
		titleView=(TextView)findViewById(R.id.title);
		backView=(ImageView)findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		titleView.setText("书籍详情");
		
		chapter1Layout.setOnClickListener(this);
		chapter2Layout.setOnClickListener(this);
		chapter3Layout.setOnClickListener(this);
		goOnReadView.setOnClickListener(this);
		backView.setOnClickListener(this);
		loadDetails();
	}
	
	public void loadDetails(){
		// The URL is OBJECT_URL_PREFIX followed by listType, "&contentId=" and contentId; for
		// example type "2" and id "123" append "2&contentId=123" to a prefix that ends in
		// "listType=".
		StringBuffer url=new StringBuffer();
		url.append(UrlConstants.OBJECT_URL_PREFIX);
		url.append(listType);
		url.append("&contentId=");
		url.append(contentId);
		// On success the raw body is wrapped in a what=0 Message and sent to handler, which does
		// all the parsing and view updates.
		GetHttpJson.getInstance(this).getStringGETJsonData(url.toString(), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {  
				Log.e("bookDetailsActivity", ""+response);
				Message msg=new Message();
				msg.what=0;
				msg.obj=response;
				handler.sendMessage(msg);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) { 
				Log.e("VolleyError", ""+error);
				// On failure only a toast is shown; details stays empty, so later taps report that
				// there is no data.
				showToast("请求超时");
			}
		});
	}
	
	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that constructs the
	 * activity, and handleMessage runs there.
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {  
            switch (msg.what) {  
            case 0: 
            	//json:List<DetailsInfo>
            	details=new Gson().fromJson(msg.obj.toString(), new TypeToken<List<DetailsInfo>>() {}.getType());
            	
            	// Only the first element of the returned array is used; an empty array or body leaves
            	// details empty, as a failed request does.
            	if(details==null||details.size()<=0){
            		// A null result from Gson becomes an empty list because onClick calls
            		// details.size() without a null check.
            		details=new ArrayList<DetailsInfo>();
            		break;
            	}
            	DetailsInfo detailsInfo=details.get(0);
            	// The context is set on the shared ImageLoader before loadImage is called on it.
            	ImageLoader.getInstance().setContext(bookDetailsActivity.this);
            	ImageLoader.getInstance().loadImage(detailsInfo.getBigCoverLogo(), logoView, true);
            	bookNameView.setText(detailsInfo.getBookName());
            	authorView.setText("作者:"+detailsInfo.getAuthor());
            	categoryView.setText("类型:"+detailsInfo.getCategory());
            	int status=detailsInfo.getStatus();
            	statusView.setText("状态:"+(status==1?"完结":"连载"));
            	descView.setText(detailsInfo.getDesc());
            	
        		// Each preview slot is filled only if the list has that many chapters; with two
        		// chapters, the third slot keeps its layout text.
        		if(detailsInfo.getCatalog().getChapterList().size()>0){
        			String chapterName=detailsInfo.getCatalog().getChapterList().get(0).getChapterName();
        			chapter1NameView.setText(chapterName);
        		}
        		if(detailsInfo.getCatalog().getChapterList().size()>1){
        			String chapterName=detailsInfo.getCatalog().getChapterList().get(1).getChapterName();
        			chapter2NameView.setText(chapterName);
        		}
        		if(detailsInfo.getCatalog().getChapterList().size()>2){
        			String chapterName=detailsInfo.getCatalog().getChapterList().get(2).getChapterName();
        			chapter3NameView.setText(chapterName);
        		}

        			// The count comes from the catalog's totalSize, not from the list length. For
        			// example, totalSize 120 shows "更多目录(117)", and totalSize 2 gives -1, which is
        			// shown as 0.
        			int more=detailsInfo.getCatalog().getTotalSize()-3;
        			moreContentsView.setText("更多目录("+(more<0?0:more)+")");
        		
            	
            	break;  
            default:  
                break;  
            }  
        }
	};
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.rl_more_contents){
			//更多目录
			if(details.size()<=0){
				showToast("没有数据");
				return;
			}
			// The whole catalog, the book id and the displayed title are passed to
			// ContentsActivity.
			Intent intent=new Intent(this,ContentsActivity.class);
			intent.putExtra("catalog", details.get(0).getCatalog());
			intent.putExtra("bookId", contentId);
			intent.putExtra("bookname", bookNameView.getText());
			startActivity(intent);
		}else if(v.getId()==R.id.rl_chapter1){
			//第一章
			if(details.size()<=0||details.get(0).getCatalog().getChapterList().size()<=0){
				showToast("没有数据");
				return;
			}
			// Only a chapter whose feeType equals "0" opens; any other value shows the
			// paid-chapter toast.
			if(!details.get(0).getCatalog().getChapterList().get(0).getFeeType().equals("0")){
				showToast("收费章节");
				return;
			}
			// BookActivity receives the book id, this chapter's cid, position 0 (its index) and
			// the full chapter list.
			Intent intent=new Intent(this,BookActivity.class);
			
			intent.putExtra("bookId", contentId);
			intent.putExtra("chapterId", details.get(0).getCatalog().getChapterList().get(0).getCid());//从第一章开始阅读
			intent.putExtra("position", 0);
			intent.putExtra("list", details.get(0).getCatalog().getChapterList());
			intent.putExtra("bookname", bookNameView.getText());//书的名称
			startActivity(intent);
		}else if(v.getId()==R.id.rl_chapter2){
			//第二章
			if(details.size()<=0||details.get(0).getCatalog().getChapterList().size()<=1){
				showToast("没有数据");
				return;
			}
			// Applies the same free-chapter rule to index 1.
			if(!details.get(0).getCatalog().getChapterList().get(1).getFeeType().equals("0")){
				showToast("收费章节");
				return;
			}
			Intent intent=new Intent(this,BookActivity.class);
			
			intent.putExtra("bookId", contentId);
			intent.putExtra("chapterId", details.get(0).getCatalog().getChapterList().get(1).getCid());//从第二章开始阅读
			intent.putExtra("position", 1);
			intent.putExtra("list", details.get(0).getCatalog().getChapterList());
			intent.putExtra("bookname", bookNameView.getText());
			startActivity(intent);
		}else if(v.getId()==R.id.rl_chapter3){
			//第三章
			if(details.size()<=0||details.get(0).getCatalog().getChapterList().size()<=2){
				showToast("没有数据");
				return;
			}
			// Applies the same free-chapter rule to index 2.
			if(!details.get(0).getCatalog().getChapterList().get(2).getFeeType().equals("0")){
				showToast("收费章节");
				return;
			}
			Intent intent=new Intent(this,BookActivity.class);
			
			intent.putExtra("bookId", contentId);
			intent.putExtra("chapterId", details.get(0).getCatalog().getChapterList().get(2).getCid());//从第三章开始阅读
			intent.putExtra("position", 2);
			intent.putExtra("list", details.get(0).getCatalog().getChapterList());
			intent.putExtra("bookname", bookNameView.getText());
			startActivity(intent);
		}else if(v.getId()==R.id.tv_go_on_read){
			//继续阅读
			if(details.size()<=0||details.get(0).getCatalog().getChapterList().size()<=0){
				showToast("没有数据");
				return;
			}
			// Looks up saved reading progress by contentId to decide where reading resumes.
			BookInfoDao db=new BookInfoDao(bookDetailsActivity.this);
			BookInfo book=db.queryBookInfo(contentId);
			
			Intent intent=new Intent(this,BookActivity.class);
			intent.putExtra("bookId", contentId);//书的id
			intent.putExtra("list", details.get(0).getCatalog().getChapterList());
			intent.putExtra("bookname", bookNameView.getText());//书的名称
			// With no saved row, reading starts at the first chapter and position 0; otherwise the
			// stored chapterid and position are passed on.
			if(book==null){//如果数据库中没有这本书
				intent.putExtra("chapterId", details.get(0).getCatalog().getChapterList().get(0).getCid());//从第一章开始阅读
				intent.putExtra("position", 0);//从第一页开始阅读
			}else{
				intent.putExtra("chapterId", book.chapterid);//章节id
				intent.putExtra("position", book.position);//当前位置
			}
			startActivity(intent);
		}else if(v.getId()==R.id.back){
			finish();
		}
	}

}
