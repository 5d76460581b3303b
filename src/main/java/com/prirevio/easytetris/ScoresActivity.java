/*
 * Submits a score to a remote high-score service and shows the returned ranking a page at a time.
 * On start it makes sure this install has a persistent id. If a positive score came with the
 * intent, it asks for a player name and posts the score; otherwise, and for the Top, Previous and
 * Next buttons, it only requests a page. dopost runs the request on a worker thread and passes the
 * reply through a Handler back to the UI thread. There initList parses the XML into the heading
 * and a list adapter, which reads the page field to number its rows.
 */
package com.prirevio.easytetris;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirevio.util.ConfigUtil;
import com.prirevio.util.Global;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ScoresActivity extends Activity {

    private ListView list;
    private Context mcontext;
    private ProgressDialog progress;

    /**
     * Zero-based page index. The buttons update it before each request and MyAdapter reads it for
     * row numbers, so it must match the page last requested.
     */
    private int page = 0;
    private int pageSize = 20;

    /**
     * Per-install id, sent with every request and compared with each row to highlight the player's
     * own entries.
     */
    private String uuid;
    private int score;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.scores);

        mcontext = getApplicationContext();
        list = (ListView) findViewById(R.id.scoresList);

        // A blank stored id means none exists yet, so a random UUID is created once and saved for
        // later runs to reuse.
        uuid = ConfigUtil.getConfig(Global.SCORE_UUID_KEY, "");
        if ("".equals(uuid)) {
            uuid = UUID.randomUUID().toString();
            ConfigUtil.saveConfig(Global.SCORE_UUID_KEY, uuid);
        }
        // Defaults to -1 when the intent carries no score, which takes the fetch-only path below.
        score = this.getIntent().getIntExtra(Global.SCORE_EXTRA_KEY, -1);
        name = ConfigUtil.getConfig(Global.SCORE_NAME_KEY, "");

        if (score > 0) {
            final EditText et = new EditText(this);
            et.setText(name);
            new AlertDialog.Builder(this).setTitle(R.string.scores_title).setView(et)
                    .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            name = et.getText().toString();
                            if ("".equals(name.trim())) {
                                // A blank entry is replaced by "player_" plus the current date as
                                // yyyyMMdd, and the result is saved as the default for next time.
                                name = "player_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
                            }
                            ConfigUtil.saveConfig(Global.SCORE_NAME_KEY, name);

                            dopost(uuid, name, score, 0);
                        }
                    }).show();
        }
        else {
            dopost(uuid, name, score, 0);
        }

        ((Button) findViewById(R.id.ScoreTop)).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                page = 0;
                // Passing -1 as the score leaves cmd empty, so these buttons fetch a page without
                // resubmitting.
                dopost(uuid, name, -1, page);
            }
        });

        ((Button) findViewById(R.id.ScorePre)).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                page -= 1;
                // Previous stops at the first page.
                if (page < 0) {
                    page = 0;
                }
                dopost(uuid, name, -1, page);
            }
        });

        ((Button) findViewById(R.id.ScoreNext)).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                page += 1;
                if (page < 0) {
                    page = 0;
                }
                dopost(uuid, name, -1, page);
            }
        });
    }

    /**
     * Shows the progress dialog, then posts the form on a new thread. The Handler is created here
     * on the calling UI thread, so handleMessage and initList also run there, and the worker never
     * touches views. A null message object, sent on failure, only hides the dialog and leaves the
     * list as it was. The parameters shadow the fields, so the thread uses the values they had at
     * the call.
     */
    private void dopost(final String uuid, final String name, final int score, final int page) {
        if (progress == null) {
            // The dialog is created on first use and shown again on later calls.
            progress = ProgressDialog.show(this, "", "Loading. Please wait...", true);
        }
        else {
            progress.show();
        }

        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                if (progress != null) {
                    if (msg.obj != null) {
                        initList(msg.obj.toString());
                    }
                    progress.hide();
                }
            }
        };
        new Thread() {
            public void run() {

                // the request is built from the arguments
                Map<String, String> params = new HashMap<String, String>();
                params.put("uuid", uuid);
                params.put("app_name", "easytetris");
                params.put("name", name);
                // score1 carries the score; the other score and location fields go out empty or as
                // 0.
                params.put("score1", score + "");
                params.put("score2", "0");
                params.put("score3", "");
                params.put("score4", "");
                params.put("country", "");
                params.put("state", "");
                params.put("city", "");
                params.put("description", "");
                // Only a positive score is submitted; -1 or 0 turns the request into a plain page
                // lookup.
                if (score > 0) {
                    params.put("cmd", "submit");
                }
                else {
                    params.put("cmd", "");
                }
                params.put("page", page + "");
                params.put("page_size", pageSize + "");
                params.put("orderby", "score1");

                DefaultHttpClient client = new DefaultHttpClient();
                // The endpoint comes from the saved configuration, with a built-in default.
                HttpPost httpPost = new HttpPost(ConfigUtil.getConfig(Global.SCORES_URL_KEY, "http://highscores-host.example/highscores.php"));
                ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
                Set<String> keys = params.keySet();
                for (Iterator<String> i = keys.iterator(); i.hasNext();) {
                    String key = i.next();
                    pairs.add(new BasicNameValuePair(key, params.get(key)));
                }
                try {
                    // Fields are form-encoded as UTF-8, so names outside ASCII are sent intact.
                    UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(pairs, "utf-8");
                    httpPost.setEntity(p_entity);
                    HttpResponse response = client.execute(httpPost);

                    HttpEntity entity = response.getEntity();
                    InputStream content = entity.getContent();
                    String ret = convertStreamToString(content);

                    Message msg = handler.obtainMessage();
                    msg.obj = ret;
                    handler.sendMessage(msg);

                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    // The empty message still reaches the Handler, so the progress dialog is
                    // hidden after a failed request.
                    handler.sendEmptyMessage(0);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    /**
     * Reads the whole stream line by line using the platform default charset and joins the lines
     * with no separator, so line breaks are dropped. The stream is closed in every case, and
     * whatever was read before an IOException is returned.
     */
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Expects a root element holding a score_list of score elements with uuid, name and score1
     * attributes, plus rank and max_score elements that each carry a value attribute. Parser and
     * I/O exceptions are only printed, leaving the screen unchanged.
     */
    private void initList(String xml) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(new ByteArrayInputStream(xml.getBytes("utf-8")));
            Element root = doc.getDocumentElement();
            NodeList nlist = ((Element) root.getElementsByTagName("score_list").item(0))
                    .getElementsByTagName("score");

            List<Score> slist = new ArrayList<Score>();
            for (int i = 0; i < nlist.getLength(); i++) {
                Element e = (Element) nlist.item(i);

                Score s = new Score();
                s.setUuid(e.getAttribute("uuid"));
                s.setName(e.getAttribute("name"));
                s.setScore(e.getAttribute("score1"));

                slist.add(s);
            }

            String rank = ((Element) root.getElementsByTagName("rank").item(0)).getAttribute("value");
            // The server's rank is shifted up by one for display, so a value of 4 is shown as 5.
            rank = String.valueOf(Integer.valueOf(rank) + 1);
            String maxscore = ((Element) root.getElementsByTagName("max_score").item(0)).getAttribute("value");

            // getAttribute returns an empty string for an absent attribute. An absent, empty or 0
            // max_score therefore shows the placeholder heading instead of the rank, saved name
            // and score.
            if (maxscore == null || "".equals(maxscore) || "0".equals(maxscore)) {
                ((TextView) findViewById(R.id.ItemHead)).setText(R.string.scores_head_null);
            }
            else {
                ((TextView) findViewById(R.id.ItemHead)).setText(new StringBuilder().append(rank).append(".   ")
                        .append(ConfigUtil.getConfig(Global.SCORE_NAME_KEY, "")).append("   ").append(maxscore)
                        .toString());
            }
            // A new adapter for each reply discards the cached rows of the previous one.
            list.setAdapter(new MyAdapter(slist));
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps its window from staying attached to a destroyed
        // activity.
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Inside this activity the name Score means this nested holder, not the package's Score class;
     * the score is kept as the text received.
     */
    class Score {
        private String uuid;
        private String score;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    class MyAdapter extends BaseAdapter {
        private List<Score> slist;
        /**
         * Row views are cached by position and convertView is ignored, so each row is inflated and
         * filled once for the adapter's life.
         */
        private Map<Integer, View> map = new HashMap<Integer, View>();

        public MyAdapter(List<Score> slist) {
            this.slist = slist;
        }

        public int getCount() {
            return slist.size();
        }

        public Object getItem(int position) {
            return slist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = map.get(position);
            if (v == null) {
                v = LayoutInflater.from(mcontext).inflate(R.layout.scores_item, null);
                // Row numbers continue across pages: on page 2 with 20 rows per page, position 0
                // is shown as 41.
                Score s = slist.get(position);

                ((TextView) v.findViewById(R.id.ItemIdx)).setText(new StringBuilder().append(page * pageSize + position
                        + 1).append(".").toString());
                ((TextView) v.findViewById(R.id.ItemName)).setText(s.getName());
                ((TextView) v.findViewById(R.id.ItemScore)).setText(s.getScore());

                // Rows sent under this install's id get a fixed highlight colour and black text.
                if (uuid.equals(s.getUuid())) {
                    TextView tv = ((TextView) v.findViewById(R.id.ItemIdx));
                    tv.setBackgroundColor(Color.parseColor("#FD8F42"));
                    tv.setTextColor(Color.BLACK);
                    tv = ((TextView) v.findViewById(R.id.ItemName));
                    tv.setBackgroundColor(Color.parseColor("#FD8F42"));
                    tv.setTextColor(Color.BLACK);
                    tv = ((TextView) v.findViewById(R.id.ItemScore));
                    tv.setBackgroundColor(Color.parseColor("#FD8F42"));
                    tv.setTextColor(Color.BLACK);
                }
                map.put(position, v);
            }
            return v;
        }
    }
}
