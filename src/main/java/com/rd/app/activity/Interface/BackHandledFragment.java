/*
 * Fragment base that requires its host activity to implement BackHandledInterface, throws in
 * onCreate if it does not, and registers itself with the host again on every onStart.
 */
package com.rd.app.activity.Interface;

import android.os.Bundle;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.view.ViewHolder;

public abstract class BackHandledFragment<T extends ViewHolder> extends BasicFragment<T>{
    protected BackHandledInterface hostInterface;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostInterface is assigned here, before onStart runs, so the registration call there
        // never sees null.
        if(!(getActivity() instanceof BackHandledInterface)){
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }else{
            hostInterface=(BackHandledInterface) getActivity();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        //告诉FragmentActivity，当前Fragment在栈顶
        hostInterface.registerBackHandledFragment(this);
    }
}
