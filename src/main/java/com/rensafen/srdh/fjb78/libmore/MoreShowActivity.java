/*
 * Shows one category screen whose title and type come from Intent extras. initData reads the
 * title, type and parent position and puts the title on screen. For type "0" or "1" it starts a
 * TypeNetApi request whose results go to a TypeResultListener built with this activity and that
 * type. It then gives the list a vertical LinearLayoutManager and wires the back icon to a
 * BackClickListener.
 */
package com.rensafen.srdh.fjb78.libmore;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.netApi.TypeNetApi;

import app.ui.adapter.library.more.MoreAdapter;
import app.ui.adapter.library.more.MoreDetailAdapter;
import app.ui.listener.BackClickListener;
import app.ui.listener.TypeResultListener;

public class MoreShowActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.rv_more_detail)
    public RecyclerView MoreDetailRec;
    public MoreAdapter adapter;
    public MoreDetailAdapter detailAdapter;
    public String title;
    public String type;
    /**
     * Stays -1 unless the Intent carries a "parentPosition" int extra.
     */
    public int parentPosition = -1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_more_show;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no Intent, no extras are read and no request starts, but the list layout and back
        // button below are still set up.
        if (intent != null) {
            title = intent.getStringExtra("title");
            parentPosition = intent.getIntExtra("parentPosition", -1);
            type = intent.getStringExtra("type");
            // A missing title extra leaves the title view with its layout text.
            if (title != null) {
                tvTitle.setText(title);
            }
             if(type!=null){
                int typeIndex=-1;
                // A one-character string's hashCode is that character's code, so "0", "1" and "2"
                // hash to 48, 49 and 50. equals() confirms each match, and any other type,
                // including an empty string, leaves typeIndex at -1 so no request is made.
                switch(type.hashCode()){
                    case 48: if(type.equals("0")) typeIndex=0;break;
                    case 49: if(type.equals("1")) typeIndex=1;break;
                    case 50: if(type.equals("2")) typeIndex=2;break;
                    default:break;
                }
                // Only types "0" and "1" start a request, and both pass the type string through
                // unchanged; any other value falls through with nothing sent.
                switch (typeIndex){
                    case 0:
                        TypeNetApi.typeResult(MoreShowActivity.this, type, "999", "999", "", new TypeResultListener(MoreShowActivity.this, type));
                        break;
                   case 1:
                        TypeNetApi.typeResult(MoreShowActivity.this, type, "999", "999", "", new TypeResultListener(MoreShowActivity.this, type));
                        break;
                    case 2:

                        break;
                }


            }
        }
        // This sits outside the Intent check, so the list always gets a vertical layout manager,
        // even when no extras arrive.
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        MoreDetailRec.setLayoutManager(manager);
        ivBack.setOnClickListener(new BackClickListener(this));
    }

}
