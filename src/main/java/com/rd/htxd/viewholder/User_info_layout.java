/*
 * Binds the personal information layout user_info_layout with nine text views: income range, car
 * and house status, work experience, marriage, education, city, age and user name. getRId is
 * final, so a subclass cannot swap the layout.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

/**个人信息*/
public class User_info_layout extends BaseFragment2{

    @FieldId(id = R.id.income_range)
    public TextView income_range;

    @FieldId(id = R.id.car_status)
    public TextView car_status;

    @FieldId(id = R.id.house_status)
    public TextView house_status;

    @FieldId(id = R.id.work_experience)
    public TextView work_experience;

    @FieldId(id = R.id.marriage)
    public TextView marriage;

    @FieldId(id = R.id.education)
    public TextView education;

    @FieldId(id = R.id.city)
    public TextView city;

    @FieldId(id = R.id.age)
    public TextView age;

    @FieldId(id = R.id.user_name)
    public TextView user_name;

    @Override
    public final int getRId() {
        return R.layout.user_info_layout;
    }
}
