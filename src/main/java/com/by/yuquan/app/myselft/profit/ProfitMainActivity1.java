package com.by.yuquan.app.myselft.profit;

/******
 * 我的收益（第二个入口）：与 ProfitMainActivity 同一页面、同一段代码；ButterKnife 用它自己的
 * ProfitMainActivity1_ViewBinding 绑定同样的 id。
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
