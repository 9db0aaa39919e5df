/*
 * Binds favorite words to rows with three text fields and a speaker icon, and offers no favorite
 * toggle. A speaker tap replaces the adapter's single TextToSpeech engine and, once it initializes
 * with Japanese available, speaks the row's getRu text. The constructor's list replaces the
 * field's initial empty list before any row is drawn.
 */
package uz.nisd.engyaponsozlashgichi.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.nisd.engyaponsozlashgichi.R;
import uz.nisd.engyaponsozlashgichi.entity.Words;

public class FavoruiteAdapter extends BaseAdapter {

    List<Words> favWords = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * Shared by every row; only the engine from the latest tap is kept, null before the first tap.
     */
    private TextToSpeech tts;

    public FavoruiteAdapter(Context context, List<Words> favWords) {
        this.context = context;
        this.favWords = favWords;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return favWords.size();
    }

    @Override
    public Object getItem(int position) {
        return favWords.get(position);
    }

    /**
     * The id is the position, not the word's database id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full and its speaker listener replaced, so a tap speaks the
        // word the row shows now.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.favourite_adapter, null);

        final Words fWords = favWords.get(position);

        TextView txtFavRu = convertView.findViewById(R.id.txtFavRu);
        TextView txtFavTrans = convertView.findViewById(R.id.txtFavTrans);
        TextView txtFavUz = convertView.findViewById(R.id.txtFavUz);

        txtFavRu.setText(fWords.getRu());  // rus
        txtFavTrans.setText(fWords.getTrans());
        txtFavUz.setText(fWords.getUz());

        ImageView imgFavSound = convertView.findViewById(R.id.imgFavSound);
        imgFavSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shuts the previous engine down and stores a new one in tts. The getRu
                // text is spoken only after a successful init with the Japanese locale available.
                if (tts != null) tts.shutdown();
                tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override

                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            int result = tts.setLanguage(Locale.JAPANESE);
                            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            } else {
                                ConvertToSpeech(fWords.getRu().toString());
                            }
                        }
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * QUEUE_FLUSH discards anything still queued on this engine; both branches make the same call.
     */
    private void ConvertToSpeech(String stringQR) {
        if (stringQR == null || "".equals(stringQR)) {
            tts.speak(stringQR, TextToSpeech.QUEUE_FLUSH, null);
        } else tts.speak(stringQR, TextToSpeech.QUEUE_FLUSH, null);
    }
}
