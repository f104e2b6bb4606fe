/*
 * Shows one topic board whose title, asset file, bean class and details screen are all passed in
 * by a subclass constructor. onCreate parses the whole asset into topics before attaching
 * TopicAdapter, and the adapter and the click listener both index that same list. Every read of a
 * bean goes through value(), which fetches a public field by name with reflection. As a result,
 * each bean type must declare public fields new_img, tv_name, tv_name_name, tv_time and tv_number,
 * or getView throws IllegalStateException.
 */
package com.quamerio.bd2018.Color.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quamerio.bd2018.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.List;

/**
 * One topic board: a title bar over the list of topics read from assets/topics/. A tap opens the
 * details activity with "title" and every public field of the bean as a String extra.
 */
public abstract class BoardActivity<T> extends AppCompatActivity {

    private final String boardName;
    private final String assetName;
    private final Class<T> beanClass;
    private final Class<?> detailsClass;
    /**
     * Set once in onCreate and never replaced. Row i of the list and the bean handed to
     * openDetails for a tap on position i are the same element.
     */
    private List<T> topics;

    protected BoardActivity(String boardName, String assetName, Class<T> beanClass, Class<?> detailsClass) {
        this.boardName = boardName;
        this.assetName = assetName;
        this.beanClass = beanClass;
        this.detailsClass = detailsClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        ((TextView) findViewById(R.id.title)).setText(boardName);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must run before setAdapter. getCount reads topics, so a null list here would throw
        // as soon as the ListView asks for its size.
        topics = loadTopics();
        ListView listView = findViewById(R.id.board_list);
        listView.setAdapter(new TopicAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto topics because the list has no header rows and
                // getItemId returns the position itself.
                openDetails(topics.get(position));
            }
        });
    }

    public List<T> loadTopics() {
        // The reader is opened on assets/topics/<assetName> and is closed by try-with-resources
        // even when parsing throws.
        try (Reader reader = new InputStreamReader(getAssets().open("topics/" + assetName), "UTF-8")) {
            // T is erased at run time, so List<beanClass> is rebuilt from the stored Class to let
            // Gson create beans of the right type.
            return new Gson().fromJson(reader, TypeToken.getParameterized(List.class, beanClass).getType());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so onCreate fails at
            // once instead of showing an empty board.
            throw new IllegalStateException("assets/topics/" + assetName + " unreadable", e);
        }
    }

    public void openDetails(T bean) {
        Intent intent = new Intent(this, detailsClass);
        intent.putExtra("title", boardName);
        // getFields returns every public field, inherited ones included, and each becomes an extra
        // keyed by its name. Because these are put after "title", a bean field named title would
        // replace the board name.
        for (Field field : beanClass.getFields()) {
            // Every extra is a String. An int field such as tv_number = 12 arrives as "12", and a
            // null field arrives as "null" through String.valueOf.
            intent.putExtra(field.getName(), value(bean, field.getName()));
        }
        startActivity(intent);
    }

    /**
     * The named public field of the bean as text; tv_number therefore comes out as its decimal text.
     */
    private String value(T bean, String name) {
        try {
            // getField sees only public fields. ReflectiveOperationException covers both a missing
            // field and one that cannot be read.
            return String.valueOf(beanClass.getField(name).get(bean));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(beanClass.getSimpleName() + " has no field " + name, e);
        }
    }

    private class TopicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public Object getItem(int position) {
            return topics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; otherwise one is inflated against parent, for its layout
            // params, without being attached.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
            // All five views are rewritten on every bind, so a recycled row never keeps text from
            // its previous bean.
            T bean = topics.get(position);
            ((SimpleDraweeView) view.findViewById(R.id.new_img)).setImageURI(Uri.parse(value(bean, "new_img")));
            ((TextView) view.findViewById(R.id.tv_name)).setText(value(bean, "tv_name"));
            ((TextView) view.findViewById(R.id.tv_name_name)).setText(value(bean, "tv_name_name"));
            ((TextView) view.findViewById(R.id.tv_time)).setText(value(bean, "tv_time"));
            ((TextView) view.findViewById(R.id.tv_number)).setText(value(bean, "tv_number"));
            return view;
        }
    }
}
