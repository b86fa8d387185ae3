/*
 * Hosts a three-tab screen where a RadioGroup switches among three fragments, kept in a map keyed
 * by tab constant, showing one and hiding the rest. Back presses work as a two-step exit. initView
 * must run before initData, because createNewFragment looks up restored fragments through the
 * fragment manager that initView sets. A first back press shows a toast and starts a two-second
 * timer that clears the exit flag. A second press inside that window ends the app.
 */
package com.renlalia.shunpai.act;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.renlalia.shunpai.R;
import com.renlalia.shunpai.app.MyApplication;
import com.renlalia.shunpai.fragment.BaseFragment;
import com.renlalia.shunpai.fragment.DiscoverFragment;
import com.renlalia.shunpai.fragment.MoreFragment;
import com.renlalia.shunpai.fragment.RecommendFragment;
import com.renlalia.shunpai.utils.LoggerUtils;
import com.renlalia.shunpai.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
	
	private static final int HOME_FRAGMENT = 1;
	private static final int MY_LIFE_FRAGMENT = 2;
	private static final int MORE_FRAGMENT = 3;
	
	/**
	 * Cache of fragments by tab constant, filled by createNewFragment so each tab reuses one
	 * instance.
	 */
	private Map<Integer, BaseFragment> fragmentList = new HashMap<Integer, BaseFragment>();
	private FragmentManager fragmentManager;
	/**
	 * Fragment currently shown; changeFragment hides it before showing or adding the next one.
	 */
	private BaseFragment nowFragment;
	
	/**
	 * Set on the first back press and cleared by MyTimerTask on the Timer thread, so it is
	 * volatile for reads on the main thread.
	 */
	private volatile Boolean isExit = false;
	private Timer tExit = new Timer();
	private MyTimerTask task;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer drops a pending reset task and ends its thread once the activity is
		// gone.
		tExit.cancel();
		if (fragmentList != null) {
			fragmentList.clear();
		}
	}
	
	private void init(){
		initView();
		initData();
	}
	

    private void initData(){
    	nowFragment = createNewFragment(HOME_FRAGMENT);
    	createNewFragment(MY_LIFE_FRAGMENT);
    	createNewFragment(MORE_FRAGMENT);
    }
    
    private void initView(){
    	fragmentManager = getSupportFragmentManager();
    	RadioGroup rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
    	rg_tab.setOnCheckedChangeListener(this);
    	// If this click changes the checked id, onCheckedChanged adds the home fragment before
    	// initData runs, and initData then gets the same instance from the map.
    	findViewById(R.id.rb_homepage).performClick();
    }
    

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    	switch (checkedId) {
		case R.id.rb_homepage:
			changeFragment(HOME_FRAGMENT);
			break;
		case R.id.rb_mylife:
			changeFragment(MY_LIFE_FRAGMENT);
			break;
		case R.id.rb_more:
		    changeFragment(MORE_FRAGMENT);
			break;
		}
    }

    /**
     * 创建对应的Fragment
     */
    public BaseFragment createNewFragment(int type) {
        BaseFragment fragment = fragmentList.get(type);
        if(null == fragment){
            // 重建后取回已恢复的同一实例，先隐藏，由changeFragment显示当前页
            fragment = (BaseFragment) fragmentManager.findFragmentByTag(String.valueOf(type));
            if (null != fragment) {
                fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        if(null == fragment){
            switch (type) {
		        case HOME_FRAGMENT:
		        	fragment = new RecommendFragment();
		         break;
		        case MY_LIFE_FRAGMENT:
		        	fragment = new DiscoverFragment();
		        break;
		        case MORE_FRAGMENT:
		            fragment = new MoreFragment();
		            break;
            }
        }
        fragmentList.put(type, fragment);
        return fragment;
    }
    
    
    /**
     * 切换Fragment
     */
    public void changeFragment(int selectedIndex) {
    	LoggerUtils.i("info", "=========changeFFragmernt====="+selectedIndex);
        BaseFragment toFragment = createNewFragment(selectedIndex);
        // Reselecting the tab already shown starts no transaction.
        if (nowFragment != toFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (null != nowFragment) {
                fragmentTransaction.hide(nowFragment);
            }
            // A fragment restored after recreation is already added, so it is only shown. A new
            // one is added under its tab number as text, such as "2", which is the tag
            // createNewFragment searches for later.
            if (toFragment.isAdded()) {
                fragmentTransaction.show(toFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(R.id.content, toFragment, String.valueOf(selectedIndex)).commitAllowingStateLoss();
            }
        }
        nowFragment = toFragment;
    }
    
    
    
    
	public void exitApp(){
		if (isExit == false) {
			isExit = true;
			ToastUtils.defineToast(this, getResources().getString(R.string.exit_app));
			if (task != null) {
				task.cancel();
			}
			// Each first press schedules a new task, since a TimerTask cannot be scheduled twice.
			task = new MyTimerTask();
			tExit.schedule(task, 2000);
		} else {
			// Reached only when back is pressed again within 2000 ms of the first press.
			LoggerUtils.i("info", "=====执行退出操作====");
			((MyApplication)this.getApplicationContext()).onTerminate();
		}
	}


	/**
	 * Back is consumed here; other keys go on to the system. Only the first
	 * ACTION_DOWN of back counts; repeats from holding the key are ignored.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			exitApp();
		}
		return true;
	}
	
	
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// Runs two seconds after the first press, so a later back press starts the exit cycle
			// over.
			isExit = false;
		}
	}
    
}
