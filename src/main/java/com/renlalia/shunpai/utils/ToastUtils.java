/*
 * Shows a short toast using a custom layout whose text view holds the given message, placed near
 * the bottom of the screen.
 */
package com.renlalia.shunpai.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renlalia.shunpai.R;

public class ToastUtils {

    /**
     * 定义toast显示样式
     * @param context
     * @param content
     */
       public static void defineToast(Context context, String content) {
           // Inflated with no parent because the Toast itself hosts the view.
           View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
           TextView tv_toast_info = (TextView) view.findViewById(R.id.tv_toast_info);
           tv_toast_info.setText(content);
           Toast toast = new Toast(context);
           toast.setDuration(Toast.LENGTH_SHORT);
           toast.setView(view);
           // The offset lifts the toast from the bottom by screenHeight / 13 using integer
           // division; for example, 1920 gives 147.
           toast.setGravity(Gravity.BOTTOM, 0, DeviceUtils.screenHeight/13);
           toast.show();
       }

}
