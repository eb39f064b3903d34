package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The signed-in user's calls of the app's server: account, settings, money, fans, orders. */
public class MySelfService {

    private static MySelfService instance;
    private Context context;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    // mine

    /** The user's privacy flags (data: if_show_user, if_show_order; "1" shown). */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/mine/privacy", null, listener);
    }

    /** Hides ("user" info or "order"s) when on, shows them when off. */
    public void setPrivacySettings(String type, boolean on, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("if_show", on ? "0" : "1");
        HttpUtils.post(context, "/api/mine/privacy/set", params, listener);
    }

    /** Changes the fields given non-empty; data is the changed user. */
    public void changeUserInfo(String nickname, String avatar, String realname, String sex, String birthday,
                               String wx_number, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("realname", realname);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("wx_number", wx_number);
        HttpUtils.post(context, "/api/mine/user/change", params, listener);
    }

    /** Binds the Alipay account to withdraw to, with the SMS code of type "update". */
    public void bind_info_zfb(String name, String account, String code, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("account", account);
        params.put("code", code);
        HttpUtils.post(context, "/api/mine/zfb/bind", params, listener);
    }

    /** Binds the WeChat account that this authorization code is for; data is the changed user. */
    public void bind_info_wx(String code, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtils.post(context, "/api/mine/wx/bind", params, listener);
    }

    /** Customer service (data: openday, opentime, wechat). */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/mine/service", null, listener);
    }

    /** Deletes the signed-in user's account. */
    public void cancelAccount(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/mine/cancel", null, listener);
    }

    /** The signed-in user's exchange records (data: list). */
    public void getExchangeRecords(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/mine/exchange/records", null, listener);
    }

    // goods

    /** The good of this id (data), with is_collect "1" when the signed-in user keeps it. */
    public void getGoodDetail(String id, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post(context, "/api/goods/detail", params, listener);
    }

    /** The share data of the good of this id (data: tkl, download_url, recommend). */
    public void getGoodShareInfo(String id, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post(context, "/api/goods/share", params, listener);
    }

    /** Keeps (status "1") or drops (status "0") the good of this id among the user's favourites. */
    public void collectGood(String id, String status, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        HttpUtils.post(context, "/api/goods/collect", params, listener);
    }

    // money

    /** The user's profit figures: credit3, sum_price, withdraw, unliquidated and tb / jd / pdd figures (data). */
    public void profit_userMoney(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/money/profit", null, listener);
    }

    /** The user's balances, bound accounts and the withdrawal rules (data). */
    public void balance_userMoney(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/money/balance", null, listener);
    }

    /** Withdraws amount: type zfb / wx (cash) or jifenbao (points to Alipay); data is the new balance. */
    public void withdraw_userMoney(String type, String amount, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("amount", amount);
        HttpUtils.post(context, "/api/money/withdraw", params, listener);
    }

    /** One page of the user's withdrawals, newest first (data: list; empty after the last page). */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        HttpUtils.post(context, "/api/money/withdrawals", params, listener);
    }

    /** The operator's rebate records, newest first (data: list). */
    public void fanyongList_userMoney(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/money/rebates", null, listener);
    }

    // login

    /**
     * Sends the invitation data kept before sign-in (stored "INVITATION_DATA": an inviter's code),
     * which the server binds as the referrer of a user who has none.
     */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("invitation_data", String.valueOf(
                com.by.yuquan.base.SharedPreferencesUtils.get(context, "INVITATION_DATA", "")));
        HttpUtils.post(context, "/api/login/invitation", params, listener);
    }

    /** The agreement of this type, "1" privacy, "2" user, "3" trading rules (data: title, content). */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        HttpUtils.post(context, "/api/login/agreement", params, listener);
    }

    // fans

    /** One page of the user's fans, tab "self" (invited by the user) or "team" (their fans). */
    public void fansList(String tab, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tab", tab);
        params.put("page", String.valueOf(page));
        HttpUtils.post(context, "/api/fans/list", params, listener);
    }

    /** The user's fans whose mobile holds this text. */
    public void searchFans(String mobile, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpUtils.post(context, "/api/fans/search", params, listener);
    }

    /** A fan's (or the inviter's) data: userInfo, moneying, moneyed. */
    public void userTeamInfo(int uid, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        HttpUtils.post(context, "/api/fans/info", params, listener);
    }

    /** The order types and the order menu (order_types, menu). */
    public void orderConfig(OnLoadListener<HashMap> listener) {
        HttpUtils.post(context, "/api/fans/orderconfig", null, listener);
    }

    /** One page of orders: kind 1 the user's, 2 the team's; status "all", "0", "1", "2". */
    public void orderList(int kind, String status, int page, String keyword, int orderType, String time, OnLoadListener<HashMap> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("kind", String.valueOf(kind));
        params.put("status", status);
        params.put("page", String.valueOf(page));
        params.put("keyword", keyword);
        params.put("order_type", String.valueOf(orderType));
        params.put("time", time);
        HttpUtils.post(context, "/api/fans/orders", params, listener);
    }
}
