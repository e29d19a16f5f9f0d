/*
 * Shows a singer's detail screen: init reads the singer name and picture address from the fragment
 * arguments, sets the title and loads a larger version of the picture into the header. A two-page
 * pager holds a song list and an album list. A half-screen-wide underline follows the scroll, and
 * the label of the selected page is highlighted. Tapping a label moves the pager, and the back
 * button hands control to MainActivity's hideShowSearchSingerDetailFragment.
 */
package com.gg.migumusic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.adapter.FragmentAdapter;
import com.gg.migumusic.imageloader.ImageLoader;

import java.lang.reflect.Field;

public class SearchSingerDetailFragment extends BaseFragment implements View.OnClickListener{

    private SongListFragment mSongFg;
    private AlbumListFragment mAlbumFg;
    private View view;
    private ViewPager mPageVp;
    private FragmentAdapter mFragmentAdapter;
    private TextView mSong;
    private TextView mAlbum;
    private ImageView mTabLineIv;//滚动条图片
    private int screenWidth;
    private MainActivity mainActivity;
    private ImageView mback;
    private EditText mtext;
    private RelativeLayout title_layout;
    private int currentIndex;
    private LinearLayout search_switch;
    private TextView mSinger;
    private LinearLayout tvSong, tvSinger, tvAlbum;
    private ImageView singer_head;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be MainActivity; onClick casts getActivity() to it as well.
        mainActivity = (MainActivity)getActivity();
        view = LayoutInflater.from(mainActivity).inflate(
                R.layout.fragment_singer_detail_fragment, null);
        view.setClickable(true);//避免底层事件穿透
        return view;
    }

    @Override
    protected void init(){
        // Arguments must be set before init runs; only name and picId are used, and a null picId
        // skips the image load.
        Bundle bundle = getArguments();
        String name = bundle.getString("name");
        String pic=bundle.getString("picId");
        bundle.getString("id");
        bundle.getString("introduce");

        title_layout=(RelativeLayout) view.findViewById(R.id.singer_title_layout);
        mPageVp = (ViewPager) view.findViewById(R.id.singer_page_vp);
        mTabLineIv=(ImageView) view.findViewById(R.id.singer_tab_line_iv);
        mback=(ImageView)view.findViewById(R.id.singer_back);
        mSong=(TextView)view.findViewById(R.id.singer_search_song);
        mAlbum=(TextView)view.findViewById(R.id.singer_search_album);
        mSinger = (TextView)view.findViewById(R.id.singer_title);//歌手
        mPageVp.setCurrentItem(0);
        mSong.setTextColor(0xffec353b);
        singer_head=(ImageView)view.findViewById(R.id.singer_head);
        mSinger.setText(name);
        if(pic!=null){
            // Asks for the larger picture by replacing "100x100" in the address with "500x500"; an
            // address without that text is used unchanged.
            String image=pic.replace("100x100","500x500");
            ImageLoader.getInstance().displayImage(image,singer_head,true,R.drawable.bg_play_default);
        }

        mFragmentAdapter=new FragmentAdapter(getChildFragmentManager());
        // Page 0 is songs and page 1 albums, the indexes used by onPageSelected and onClick.
        mFragmentAdapter.addFragment(new SongListFragment());
        mFragmentAdapter.addFragment(new AlbumListFragment());
        initTabLineWidth();

        mPageVp.setAdapter(mFragmentAdapter);
        mPageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)mTabLineIv.getLayoutParams();
                // The underline moves half a screen per page and follows the drag; with
                // screenWidth 1080, position 0 and 540 offset pixels, leftMargin is 0 + 270 = 270.
                lp.leftMargin=screenWidth/2*position+positionOffsetPixels/2;
                mTabLineIv.setLayoutParams(lp);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                mPageVp.setCurrentItem(position);
                // All labels go black, then the selected page's label turns red.
                resetTextView();
                switch(position){
                    case 0:
                        mSong.setTextColor(0xffec353b);
                        break;
                    case 1:
                        mAlbum.setTextColor(0xffec353b);
                        break;
                    default:
                        break;
                }
                currentIndex=position;
            }
        });
    }

    private void setImmersion() {
        // Pushes the title bar down by height pixels of top padding.
        title_layout.setPadding(0, height, 0, 0);

    }

    private void resetTextView(){
        mSong.setTextColor(0xff000000);
        mAlbum.setTextColor(0xff000000);
    }

    @Override
    protected void setListener() {
        // Here the label text views, not tab containers, are the click targets that onClick
        // switches on.
        mback.setOnClickListener(this);
        mSong.setOnClickListener(this);
        mAlbum.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id=view.getId();
        switch(id){
            case R.id.singer_back:
                ((MainActivity)getActivity()).hideShowSearchSingerDetailFragment();
                break;
            case R.id.singer_search_song:
                mPageVp.setCurrentItem(0);
                break;
            case R.id.singer_search_album:
                mPageVp.setCurrentItem(1);
                break;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Same reflection as in SearchFragment.onDetach: the private child manager is cleared so a
        // later attach builds a new one, and reflection failures are rethrown as RuntimeException.
        try {
            //清除子FragmentManager的引用
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The underline is half the display wide, one slot per page; for example 1080 px gives 540 px.
     */
    private void initTabLineWidth(){
        DisplayMetrics displayMetrics= new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        screenWidth=displayMetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)mTabLineIv.getLayoutParams();
        layoutParams.width=screenWidth/2;
        mTabLineIv.setLayoutParams(layoutParams);
    }


}
