/*
 * Binds a list of Words to rows that show three text fields, a favorite icon and a speaker icon.
 * Tapping the favorite icon writes the flipped flag through this adapter's own DbHelper, copies it
 * into the same Words object and calls notifyDataSetChanged, so the icon updates without a reload
 * from the database. Tapping the speaker speaks the getRu text in Japanese through one
 * TextToSpeech engine that is shared by every row and recreated on each tap.
 */
package uz.nisd.engyaponsozlashgichi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import uz.nisd.engyaponsozlashgichi.R;
import uz.nisd.engyaponsozlashgichi.db.DbHelper;
import uz.nisd.engyaponsozlashgichi.entity.Words;

public class AllWordsAdapter extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    List<Words> wordsList;
    /**
     * One engine for the whole adapter; each speaker tap shuts the old one down and replaces it,
     * so a new tap cuts off the previous speech.
     */
    private TextToSpeech tts;
    DbHelper dbHelper;

    public AllWordsAdapter(Context context, List<Words> wordsList) {
        this.context = context;
        this.wordsList = wordsList;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This DbHelper is separate from the activity's; both write the flag through
        // favoriteCheck.
        dbHelper = new DbHelper(context);
    }

    @Override
    public int getCount() {
        return wordsList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordsList.get(position);
    }

    /**
     * Returns the row position, not the word's database id; getItem(position).getId() gives that.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full: texts, icon image and both click listeners are
        // replaced, so nothing from its previous word survives.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.all_words_adapter, null);

        final Words words = wordsList.get(position);
        TextView txtRus = convertView.findViewById(R.id.ttxRus);
        TextView txtTrans = convertView.findViewById(R.id.ttxTrans);
        TextView txtUzb = convertView.findViewById(R.id.txtUzbKir);

        txtRus.setText(words.getRu());  // rus
        txtTrans.setText(words.getTrans());  // transkr
        txtUzb.setText(words.getUz());   //uzb

        // Both icon bitmaps are decoded from resources on every getView call.
        Bitmap imgOn = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_on);
        Bitmap imgOff = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_off);

        final ImageView imgOnn = convertView.findViewById(R.id.imgOn);
        imgOnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Writes the toggled flag to the database and to this words object, then redraws
               // the rows so the icon shows it.
               int favorit;
                if (words.getFavorit() == 1){
                    favorit = 0;
                } else {
                    favorit = 1;
                }
                int id = words.getId();
                dbHelper.favoriteCheck(id, favorit);
                words.setFavorit(favorit);
                notifyDataSetChanged();
            }
        });


            ImageView imgVoice = convertView.findViewById(R.id.imgSound);
            imgVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap shuts the previous engine down and creates a new one in tts. Speech
                    // starts only after onInit reports SUCCESS and the Japanese locale is usable,
                    // otherwise nothing is spoken.
                    if (tts != null) tts.shutdown();
                    tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                        @Override

                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                int result = tts.setLanguage(Locale.JAPANESE);
                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                } else {
                                    ConvertTextToSpeech(words.getRu().toString());
                                }
                            }
                        }
                    });
                }
            });


        // favorit
        if (words.getFavorit() == 0){
            // A flag of 0 shows the off icon and any other value shows the on icon, which matches
            // the toggle turning 1 into 0 and anything else into 1.
            imgOnn.setImageBitmap(imgOff);
        } else {
            imgOnn.setImageBitmap(imgOn);
        }


        return convertView;
    }

    /**
     * QUEUE_FLUSH drops anything still queued on tts before speaking; both branches make the same
     * speak call.
     */
    private void ConvertTextToSpeech(String toString) {
        {
            if (toString == null || "".equals(toString)) {
                tts.speak(toString, TextToSpeech.QUEUE_FLUSH, null);
            } else tts.speak(toString, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
