/*
 * Shows a good and shares it. onCreate fills the page from the intent's good at once, then asks
 * the server for the good's share data, and the reply becomes the coupon code, the download path
 * and the recommendation. The adapter and the select-all box edit one sorted list of picked
 * picture positions. A share tap loads the picked pictures on a worker thread, saves them as files
 * unless they go to WeChat, and posts them to the handler, whose message code is the tapped view's
 * id. The handler then copies the share text and hands the pictures on.
 */
package com.by.yuquan.app.shopinfo;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xu.my_library.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * What the two share pages share: the good of the "good" extra, its pictures to pick, and the share
 * text made of the parts whose boxes are ticked; the picked pictures go to WeChat (one picture, the
 * picked ones one under another) through the WeChat SDK, to QQ / Qzone by their share intent, or
 * into the gallery.
 */
public abstract class ShareBaseActivity extends BaseActivity {

    /**
     * The QQ and Qzone packages are checked for before sharing, and they also name the target
     * components in the handler.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";
    /**
     * Longest side in pixels of the WeChat thumbnail. For example, a 600x400 picture is scaled by
     * 150/600 = 0.25 to a 150x100 thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * ButterKnife fills these views in onCreate, so they are null until the layout is bound.
     */
    public RecyclerView listView;
    public TextView title;
    public TextView tv_before_price;
    public TextView tv_after_price;
    public TextView tishi;
    public TextView coupon_money_txt;
    public RelativeLayout top_coupon_money_layout;
    public TextView zaisheng_left_txt;
    public TextView zaisheng_txt;
    public Button cope_tkl;
    public TextView downloadpath_left_txt;
    public TextView downloadpath_txt;
    public LinearLayout show_path_box_layout;
    public TextView lingquan_txt;
    public TextView tuijian_txt;
    public LinearLayout zaisheng_layout;
    public LinearLayout downloadpath_layout;
    public LinearLayout tishi_layout;
    public LinearLayout tuijian_layout;
    public LinearLayout quanxuan_layout;
    public CheckBox quanxuan_box;
    public ScrollView scrollview_layout;
    public LinearLayout tkl_checkbox_layout;
    public LinearLayout show_tjwa_box_layout;
    public TextView selectImg_txt;

    /**
     * The good from the intent. onCreate swaps in an empty map when the extra is missing, so get
     * never meets a null map.
     */
    protected HashMap good;
    /**
     * The coupon code from the share data. It stays "" until that reply arrives, so an earlier
     * copy tap copies nothing useful.
     */
    private String tkl = "";
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Positions into images, kept in ascending order so pictures are shared in gallery order. They
     * are Integer objects, so remove(Object) drops a value rather than an index.
     */
    private final ArrayList<Integer> picked = new ArrayList<>();
    private ImageAdapter adapter;

    /**
     * what 0: a message to show (obj); 1: the share data (obj); a share view's id: the picked
     * pictures of that share, as bitmaps for WeChat, else as the files saved in the gallery (obj).
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ToastUtils.showCenter(ShareBaseActivity.this, String.valueOf(msg.obj));
                return true;
            }
            if (msg.what == 1) {
                showShareInfo((HashMap) msg.obj);
                return true;
            }
            // Every share except saving to the gallery puts the current share text on the
            // clipboard first, so the user can paste it in the target app.
            if (msg.what != R.id.bc_layout) {
                copy(getShareText());
            }
            if (msg.what == R.id.weinxin_layout || msg.what == R.id.pyq_layout) {
                // WeChat gets bitmaps, which are stitched into one picture. The chat or moments
                // scene is chosen by which of the two views was tapped.
                sendToWeixin((ArrayList<Bitmap>) msg.obj, msg.what == R.id.weinxin_layout
                        ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                ToastUtils.showCenter(ShareBaseActivity.this, "文案已复制，分享后可粘贴");
            } else if (msg.what == R.id.qq_layout) {
                // QQ and Qzone get the saved files, handed by explicit component so the share goes
                // straight to that app's screen.
                shareToQQ((ArrayList<File>) msg.obj, new ComponentName(QQ_PACKAGE, "com.tencent.mobileqq.activity.JumpActivity"));
            } else if (msg.what == R.id.qqkongjian_layout) {
                shareToQQ((ArrayList<File>) msg.obj, new ComponentName(QZONE_PACKAGE, "com.qzonex.module.operation.ui.QZonePublishMoodActivity"));
            } else {
                ToastUtils.showCenter(ShareBaseActivity.this, msg.what == R.id.bc_layout ? "图片已保存到相册" : "图片已保存到相册，文案已复制");
            }
            return true;
        }
    });

    /**
     * The layout each share page supplies. It must hold every view id bound above and used below.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife binds, because binding looks the views up in
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        good = (HashMap) getIntent().getSerializableExtra("good");
        if (good == null) {
            good = new HashMap();
        }
        // The page is drawn from the intent's good before the server reply, so it is filled while
        // the request runs.
        showGood();
        // The reply is never applied here. It is posted to the handler as code 1 (share data) or
        // code 0 (the server's message), so the views are changed on the main thread.
        MySelfService.getInstance(this).getGoodShareInfo(get("id"), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only code "0" with a map in data counts as success. Any other reply, including
                // code "0" without a map, shows the server's msg instead.
                if ("0".equals(String.valueOf(map.get("code"))) && map.get("data") instanceof HashMap) {
                    handler.obtainMessage(1, map.get("data")).sendToTarget();
                } else {
                    handler.obtainMessage(0, map.get("msg")).sendToTarget();
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.obtainMessage(0, map.get("msg")).sendToTarget();
            }
        }, this));
    }

    private String get(String name) {
        Object value = good.get(name);
        return value == null ? "" : String.valueOf(value);
    }

    private void showGood() {
        // An empty coupon_money hides the after-coupon price. Because appendShown reads
        // visibility, that line also drops out of the share text.
        boolean coupon = !StringUtils.isEmpty(get("coupon_money"));
        title.setText(get("title"));
        tv_before_price.setText("【原价】¥" + get("price"));
        tv_after_price.setText("【券后价】¥" + get("coupon_price"));
        tv_after_price.setVisibility(coupon ? View.VISIBLE : View.GONE);
        coupon_money_txt.setText(get("coupon_money") + "元券");
        top_coupon_money_layout.setVisibility(coupon ? View.VISIBLE : View.GONE);
        zaisheng_txt.setText("¥" + get("commission"));
        tishi.setText("好友通过你的分享下单，你可得预估收益¥" + get("commission"));
        if (good.get("images") instanceof ArrayList) {
            for (Object image : (ArrayList) good.get("images")) {
                images.add(String.valueOf(image));
            }
        }
        // The first picture starts picked, so a share can go out without touching the grid. With
        // no pictures, nothing is picked and every share tap stops with a toast.
        if (!images.isEmpty()) {
            picked.add(0);
        }
        adapter = new ImageAdapter();
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setAdapter(adapter);
        // A click listener is used instead of a checked-change listener. showPicked calls
        // setChecked on this box, and that would otherwise clear or refill the picks again. By the
        // time the click arrives, isChecked already holds the new state: ticked picks every
        // position, unticked picks none.
        quanxuan_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picked.clear();
                for (int i = 0; quanxuan_box.isChecked() && i < images.size(); i++) {
                    picked.add(i);
                }
                adapter.notifyDataSetChanged();
                showPicked();
            }
        });
        showPicked();
    }

    private void showPicked() {
        // For example, 2 of 5 picked gives "已选2/5张图片" and an unticked box. All 5 picked ticks it,
        // and no pictures always leaves it unticked.
        selectImg_txt.setText("已选" + picked.size() + "/" + images.size() + "张图片");
        quanxuan_box.setChecked(!images.isEmpty() && picked.size() == images.size());
    }

    private void showShareInfo(HashMap data) {
        tkl = String.valueOf(data.get("tkl"));
        // The download path has no label. Its layout is the part to show, while the coupon code
        // uses its text view as both part and text.
        showPart(downloadpath_layout, show_path_box_layout, R.id.show_path_box, downloadpath_txt, "", String.valueOf(data.get("download_url")));
        showPart(lingquan_txt, tkl_checkbox_layout, R.id.show_tkl_box, lingquan_txt, "【领券口令】", tkl);
        showPart(tuijian_layout, show_tjwa_box_layout, R.id.show_tjwa_box, tuijian_txt, "【推荐理由】", String.valueOf(data.get("recommend")));
    }

    /** A part of the share text that has a value shows its box, and shows itself while that box is ticked. */
    private void showPart(View part, View boxLayout, int boxId, TextView text, String label, String value) {
        // A part with a value shows its box. The part itself shows only while that box is also
        // ticked, so an empty value hides both whatever the box says.
        boolean has = !StringUtils.isEmpty(value);
        text.setText(label + value);
        boxLayout.setVisibility(has ? View.VISIBLE : View.GONE);
        part.setVisibility(has && ((CompoundButton) findViewById(boxId)).isChecked() ? View.VISIBLE : View.GONE);
    }

    /** The title and each part of the share text that is shown, a line each. */
    protected String getShareText() {
        // Each shown part is added on a new line in this fixed order. A part whose view is GONE,
        // whether unticked or empty, is left out.
        StringBuilder text = new StringBuilder(title.getText());
        appendShown(text, tv_before_price, tv_before_price.getText());
        appendShown(text, tv_after_price, tv_after_price.getText());
        // The "" in the middle makes the two CharSequences join as strings into the one line for
        // the commission.
        appendShown(text, zaisheng_layout, zaisheng_left_txt.getText() + "" + zaisheng_txt.getText());
        appendShown(text, downloadpath_layout, downloadpath_left_txt.getText() + "" + downloadpath_txt.getText());
        appendShown(text, lingquan_txt, lingquan_txt.getText());
        appendShown(text, tuijian_layout, tuijian_txt.getText());
        return text.toString();
    }

    private static void appendShown(StringBuilder text, View part, CharSequence line) {
        if (part.getVisibility() == View.VISIBLE) {
            text.append('\n').append(line);
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
    }

    /**
     * Any box id not matched here falls to the recommendation part. The part's visibility is all
     * that decides whether getShareText includes it.
     */
    public void onCheckBoxCheckedChanged(CompoundButton box, boolean checked) {
        View part;
        switch (box.getId()) {
            case R.id.show_shouyi_box:
                part = zaisheng_layout;
                break;
            case R.id.show_path_box:
                part = downloadpath_layout;
                break;
            case R.id.show_tkl_box:
                part = lingquan_txt;
                break;
            default:
                part = tuijian_layout;
                break;
        }
        part.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public void cope_tkl() {
        copy(tkl);
        ToastUtils.showCenter(this, "口令已复制");
    }

    public void onFuzhiClick() {
        copy(getShareText());
        ToastUtils.showCenter(this, "文案已复制");
    }

    /**
     * The checks run in order: a picture is picked, WeChat is installed for its two targets, QQ or
     * Qzone is installed, then storage permission for every target but WeChat, since only those
     * write files. When permission is asked for, the tap returns without sharing.
     */
    public void shareLayoutClick(View view) {
        final int id = view.getId();
        final boolean weixin = id == R.id.weinxin_layout || id == R.id.pyq_layout;
        if (picked.isEmpty()) {
            ToastUtils.showCenter(this, "请选择要分享的图片");
            return;
        }
        if (weixin && !getWxApi().isWXAppInstalled()) {
            ToastUtils.showCenter(this, "请先安装微信");
            return;
        }
        if ((id == R.id.qq_layout && !Tools.isAppAvilible(this, QQ_PACKAGE))
                || (id == R.id.qqkongjian_layout && !Tools.isAppAvilible(this, QZONE_PACKAGE))) {
            ToastUtils.showCenter(this, id == R.id.qq_layout ? "请先安装QQ" : "请先安装QQ空间");
            return;
        }
        if (!weixin && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        // The picked URLs are copied on the main thread, so the worker thread never reads picked
        // while taps change it.
        final ArrayList<String> urls = new ArrayList<>();
        for (int position : picked) {
            urls.add(images.get(position));
        }
        // Glide on the application context keeps the loads off this page's lifecycle.
        // submit().get() blocks the worker until each bitmap is ready.
        final Context context = getApplicationContext();
        HttpUtils.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<Bitmap> bitmaps = new ArrayList<>();
                    for (String url : urls) {
                        bitmaps.add(Glide.with(context).asBitmap().load(url).submit().get());
                    }
                    // The tapped view's id becomes the message code. App resource ids are never 0
                    // or 1, so they cannot clash with the message and share-data codes.
                    handler.obtainMessage(id, weixin ? bitmaps : saveImages(bitmaps)).sendToTarget();
                } catch (Exception e) {
                    // Any failure, in loading or in saving files, reports the same picture-load
                    // toast, and nothing is shared.
                    handler.obtainMessage(0, "图片加载失败").sendToTarget();
                }
            }
        });
    }

    /** Writes the pictures into the gallery's folder of the app and has the media scanner list them. */
    private ArrayList<File> saveImages(ArrayList<Bitmap> bitmaps) throws Exception {
        // Files go to the app's folder under the shared Pictures directory. mkdirs is harmless
        // when the folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/yuquan");
        dir.mkdirs();
        ArrayList<File> files = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            // The trailing count makes names distinct within one call even in the same
            // millisecond, for example good_12_1700000000000_0.jpg and
            // good_12_1700000000000_1.jpg.
            File file = new File(dir, "good_" + get("id") + "_" + System.currentTimeMillis() + "_" + files.size() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // One scanner broadcast per file makes each picture appear in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            files.add(file);
        }
        return files;
    }

    private IWXAPI getWxApi() {
        // The WeChat app id comes from the user config. It is "" when that config is not loaded
        // yet.
        String appId = AppApplication.USER_CONFIG == null ? "" : String.valueOf(AppApplication.USER_CONFIG.get("WX_APPID"));
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        return api;
    }

    private void sendToWeixin(ArrayList<Bitmap> bitmaps, int scene) {
        Bitmap image = bitmaps.get(0);
        // Several pictures are stacked top to bottom at the first one's width, each scaled to keep
        // its aspect. For example, a first picture of 600x800 and a second of 300x300 give a
        // second height of 300*600/300 = 600 and a 600x1400 canvas; integer division can drop a
        // pixel.
        if (bitmaps.size() > 1) {
            int width = image.getWidth();
            int height = 0;
            for (Bitmap bitmap : bitmaps) {
                height += bitmap.getHeight() * width / bitmap.getWidth();
            }
            image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            int top = 0;
            for (Bitmap bitmap : bitmaps) {
                int h = bitmap.getHeight() * width / bitmap.getWidth();
                canvas.drawBitmap(bitmap, null, new Rect(0, top, width, top + h), null);
                top += h;
            }
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(image));
        // min(1) keeps small pictures from being enlarged, and max(1) keeps a very thin picture
        // from giving a zero side. For example, 600x1400 gives a scale of about 0.107 and a 64x150
        // thumbnail.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(image.getWidth(), image.getHeight()));
        message.setThumbImage(Bitmap.createScaledBitmap(image, Math.max(1, (int) (image.getWidth() * scale)),
                Math.max(1, (int) (image.getHeight() * scale)), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        getWxApi().sendReq(req);
    }

    private void shareToQQ(ArrayList<File> files, ComponentName component) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // The authority must match the FileProvider this app declares, or getUriForFile
            // throws.
            uris.add(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        }
        // One file goes as a single stream with ACTION_SEND, and several go as a list with
        // ACTION_SEND_MULTIPLE. The read grant lets QQ open the content URIs.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(component);
        intent.setType("image/*");
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /** The good's pictures, each with a box: a tap picks it or puts it back. */
    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_image_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough when
            // views are found on each bind.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Glide.with(ShareBaseActivity.this).load(images.get(position))
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_img).error(R.mipmap.default_img))
                    .into((ImageView) holder.itemView.findViewById(R.id.share_image));
            ((CheckBox) holder.itemView.findViewById(R.id.share_image_check)).setChecked(picked.contains(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not from the bind. Boxing to Integer makes
                    // remove delete that value. For example, with [0,2] picked, tapping 2 gives
                    // [0], while tapping 1 adds it and sorts to [0,1,2].
                    Integer index = holder.getAdapterPosition();
                    if (!picked.remove(index)) {
                        picked.add(index);
                        Collections.sort(picked);
                    }
                    // Rebinding the one item refreshes its box, and showPicked updates the count
                    // and the select-all box.
                    notifyItemChanged(index);
                    showPicked();
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
