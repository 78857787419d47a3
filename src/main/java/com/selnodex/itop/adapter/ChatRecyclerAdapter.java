/*
 * Shows a chat conversation in a RecyclerView, one row per message, drawn as incoming or outgoing
 * depending on whether the message's receiver is the logged-in user. The constructor sorts the
 * caller's list in place by creation time and reads the screen width. onCreateViewHolder picks a
 * layout by the type from getItemViewType, and onBindViewHolder hands each row to bindReceived or
 * bindSent. Both of those load a circular avatar with Glide, ask formatTime whether to show a time
 * header by comparing with the previous message, and pass the text to a GifTextView along with the
 * shared Handler. decodeFile is a separate static helper that reads a subsampled bitmap from a
 * file path.
 */
package com.selnodex.itop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.UserMessageDataBean;
import com.selnodex.itop.widget.GifTextView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import com.bumptech.glide.Glide;
import unnamed.LoginUtil;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private LayoutInflater inflater;

    //收到的消息
    public static final int TYPE_RECEIVED = 0;
    //发送的消息
    public static final int TYPE_SENT = 1;
    /**
     * Extra view-type values; getItemViewType only ever returns TYPE_RECEIVED or TYPE_SENT.
     */
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;
    private Animation animation;
    /**
     * Holds the caller's list by reference: the constructor sorts it in place, and getItemCount
     * and binding read it directly.
     */
    private List<UserMessageDataBean.DataBean> messages = new ArrayList<UserMessageDataBean.DataBean>();

    private ArrayList<String> pictureUrls = new ArrayList<String>();
    private HashMap<Integer, Integer> positionMap = new HashMap<Integer, Integer>();

    /**
     * Set in the constructor to half and to fifteen percent of the screen width in pixels, e.g. a
     * 1080-pixel-wide screen gives 540 and 162.
     */
    private int maxWidth;
    private int minWidth;

    /**
     * Created on the thread that builds the adapter and passed to every GifTextView.setContent
     * call.
     */
    public Handler handler;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public List<String> names = new ArrayList<String>();

    private int lastPosition = -1;

    /**
     * Forwarded to GifTextView.setContent on each bind, so a change through setShowGif reaches
     * only rows bound afterwards.
     */
    private boolean showGif = true;

    public boolean enabled = true;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    public void setPictureUrls(ArrayList<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setPositionMap(HashMap<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    /**
     * Must run on a thread with a Looper, because the no-argument Handler constructor at the end
     * binds to the current thread's Looper.
     */
    public ChatRecyclerAdapter(Context context, List<UserMessageDataBean.DataBean> messages) {
        this.context = context;
        this.messages = messages;

        // 按创建时间排序
        Comparator<UserMessageDataBean.DataBean> comp = new Comparator<UserMessageDataBean.DataBean>() {
            public int compare(UserMessageDataBean.DataBean student1, UserMessageDataBean.DataBean student2) {
                // Multiplying by 1 keeps ascending order, so the oldest message becomes position
                // 0.
                return compareByDateTime(student1, student2) * 1;
            }

            public int compareByDateTime(UserMessageDataBean.DataBean student1, UserMessageDataBean.DataBean student2) {
                // A new formatter per comparison; parsing and re-formatting puts both values in
                // the fixed-width yyyy-MM-dd HH:mm:ss form, where string order matches time order.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time1 = student1.getCreate_datetime();
                String time2 = student2.getCreate_datetime();
                try {
                    Date dt1 = sdf.parse(student1.getCreate_datetime());
                    Date dt2 = sdf.parse(student2.getCreate_datetime());
                    time1 = sdf.format(dt1);
                    time2 = sdf.format(dt2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If either timestamp fails to parse, the raw strings are compared instead.
                return time1.compareTo(time2);
            }
        };
        // Sorting happens before any row is bound, and the previous-message lookups in the bind
        // methods rely on this order.
        Collections.sort(messages, comp);
        inflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        maxWidth = (int) (dm.widthPixels * .5f);
        minWidth = (int) (dm.widthPixels * .15f);

        handler = new Handler();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        // getItemViewType yields only TYPE_RECEIVED or TYPE_SENT, so the default branch and its
        // null holder are not reached.
        switch (viewType) {

            case TYPE_RECEIVED:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_msgfrom_list_item, parent, false);
                holder = new ReceivedViewHolder(view);
                break;
            case TYPE_SENT:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_msgto_list_item, parent, false);
                holder = new SentViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserMessageDataBean.DataBean message = messages.get(position);
        // The type is computed with the same rule used when the holder was created, which keeps
        // the casts below matched to the holder class.
        switch (getItemViewType(position)) {
            case TYPE_RECEIVED:
                bindReceived((ReceivedViewHolder) holder, message, position);
                break;
            case TYPE_SENT:
                bindSent((SentViewHolder) holder, message, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The receiver id is compared as a string with the logged-in user's id: a match means the
        // message was addressed to this user and uses the received layout; every other message
        // uses the sent layout. The login info is fetched again on each call.
        if(messages.get(position).getReceive_user_id().equals(""+ LoginUtil.getLoginMessage(context).getUser_info().getUser_id())) {
            return TYPE_RECEIVED;
        } else {
            return TYPE_SENT;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private void bindReceived(ReceivedViewHolder receivedHolder, UserMessageDataBean.DataBean message, int position) {
        // Loads the sender's head image as a bitmap cropped to a circle, with the bitmap pool
        // letting Glide reuse memory for the transformation.
        Glide.with(context)
                .load(message.getSender_head_img())
                .asBitmap()
                .transform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into(receivedHolder.avatar);

        // After the first row, a time header appears only when formatTime finds at least one
        // minute since the previous message; both branches set visibility because holders are
        // recycled.
        if (position != 0) {
            String _time = formatTime(message.getCreate_datetime(), messages.get(position - 1).getCreate_datetime());
            if (_time != null) {
                receivedHolder.timeView.setVisibility(View.VISIBLE);
                receivedHolder.timeView.setText(_time);
            } else {
                receivedHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            // The first row always shows its time, since there is no earlier message to compare
            // with.
            String _time = formatTime(message.getCreate_datetime(), null);
            receivedHolder.timeView.setVisibility(View.VISIBLE);
            receivedHolder.timeView.setText(_time);
        }


        receivedHolder.contentView.setVisibility(View.VISIBLE);

        receivedHolder.contentView.setContent(handler, message.getMessage(), showGif);
    }

    /**
     * Same steps as bindReceived, applied to the views of the sent layout.
     */
    private void bindSent(SentViewHolder sentHolder, UserMessageDataBean.DataBean message, int position) {
            Glide.with(context)
                    .load(message.getSender_head_img())
                    .asBitmap()
                    .transform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                    .into(sentHolder.avatar);

        if (position != 0) {
            String _time = formatTime(message.getCreate_datetime(), messages.get(position - 1).getCreate_datetime());
            if (_time != null) {
                sentHolder.timeView.setVisibility(View.VISIBLE);
                sentHolder.timeView.setText(_time);
            } else {
                sentHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String _time = formatTime(message.getCreate_datetime(), null);
            sentHolder.timeView.setVisibility(View.VISIBLE);
            sentHolder.timeView.setText(_time);
        }

        sentHolder.contentView.setVisibility(View.VISIBLE);

        sentHolder.contentView.setContent(handler, message.getMessage(), showGif);
    }

    /**
     * Views of the incoming-message layout, looked up once when the holder is created.
     */
    class ReceivedViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView timeView;
        private GifTextView contentView;

        public ReceivedViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            this.timeView = (TextView) itemView.findViewById(R.id.chat_time);
            this.contentView = (GifTextView) itemView.findViewById(R.id.content);
        }
    }

    class SentViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar,unusedIcon;
        private TextView timeView;
        private GifTextView contentView;

        public SentViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            this.timeView = (TextView) itemView.findViewById(R.id.mychat_time);
            this.contentView = (GifTextView) itemView.findViewById(R.id.mycontent);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTime(String current, String last) {
        String result = null;
        if (last != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = sdf.parse(current);
                Date before = sdf.parse(last);
                long l = now.getTime() - before.getTime();
                long day = l / (24 * 60 * 60 * 1000);
                long hour = (l / (60 * 60 * 1000) - day * 24);
                // Total minutes between the two messages, e.g. a gap of exactly 2 h 0 min gives 120.
                long min = l / (60 * 1000);
                if (min >= 1) {
                    result = current.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = current.substring(11);
        }

        // The date prefix is measured from the current time, not from the previous message, and is
        // joined only when both parts exist.
        String str = formatDate(current);

        if (result != null && str != null) {
            result = str + " " + result;
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String now() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    @SuppressLint("SimpleDateFormat")
    public String formatDate(String current) {
        String result = null;
        String last = now();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = sdf.parse(last);
            Date before = sdf.parse(current);
            long l = now.getTime() - before.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            if (day >= 365) {
                result = current.substring(0, 10);
            } else if (day >= 1 && day < 365) {
                result = current.substring(5, 10);
            } else {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads the whole file into memory in 2 KB chunks, then decodes it with a sample size of 3 to
     * get a smaller bitmap. Returns null when the file is missing or a read fails, and
     * BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public static Bitmap decodeFile(String path) {
        Bitmap bm = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            BufferedInputStream bis = new BufferedInputStream(fis);
            //定义图片的储存空间
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //定义缓冲空间
            byte[] buf = new byte[1024 * 2];
            //定义图片读取到的长度
            int len = 0;
            //循环读取图片
            while ((len = bis.read(buf)) > 0) {
                //储存图片到baos
                baos.write(buf, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            byte[] b = baos.toByteArray();
            // 将BYTE数组转换成BITMAP
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 3;
            bm = BitmapFactory.decodeByteArray(b, 0, b.length, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bm;
    }

}
