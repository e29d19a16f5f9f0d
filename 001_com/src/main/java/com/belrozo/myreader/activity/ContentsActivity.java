/*
 * Shows the table of contents for one book, using the Catalog passed in the intent, and opens
 * BookActivity at a tapped chapter. A chapter with feeType "0" starts the reader with the book id,
 * chapter id, list position, whole chapter list and book name; any other chapter only gets a
 * toast. The back icon closes the screen.
 */
package com.belrozo.myreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrozo.myreader.R;
import com.belrozo.myreader.adapter.ChapterAdapter;
import com.belrozo.myreader.bean.Catalog;
import com.belrozo.myreader.bean.Chapter;

import java.util.ArrayList;

public class ContentsActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	String bookId;//当前小说id
	String bookName;//当前小说名称
	Catalog catalog;
	TextView titleView;
	ImageView backButton;
	ListView chapterListView;
	ArrayList<Chapter> chapters=new ArrayList<Chapter>();
	ChapterAdapter chapterAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_week_top);
		// The "catalog" extra must be present, because getChapterList is called on it without a
		// check.
		catalog=(Catalog) getIntent().getSerializableExtra("catalog");
		chapters=catalog.getChapterList();
		 bookId=getIntent().getStringExtra("bookId");
		 bookName=getIntent().getStringExtra("bookname");
		chapterListView=(ListView) findViewById(R.id.listview);
		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("书籍目录");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		chapterAdapter=new ChapterAdapter(this, chapters);
		chapterListView.setAdapter(chapterAdapter);
		chapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// feeType must be non-null, since equals is called on it; only "0" opens the
				// reader.
				if(chapters.get(position).getFeeType().equals("0")){
				Intent intent=new Intent(ContentsActivity.this,BookActivity.class);
				intent.putExtra("bookId", bookId);
				intent.putExtra("chapterId", chapters.get(position).getCid());
				intent.putExtra("position", position);
				// The whole list is sent as a Serializable extra, so BookActivity can move to
				// neighbouring chapters without returning to this screen.
				intent.putExtra("list", chapters);
				intent.putExtra("bookname", bookName);
				startActivity(intent);
				}else{
					showToast("收费章节,请到咪咕阅读观看");
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}
}
