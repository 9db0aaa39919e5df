/*
 * Binds TezTezAytish items to rows with one text view and a speaker icon. Tapping the icon speaks
 * that item's getTezAytishlar text in Japanese through a TextToSpeech engine owned by the adapter.
 * The engine is shut down and recreated on each tap, so only the latest request keeps speaking.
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

import java.util.List;
import java.util.Locale;

import uz.nisd.engyaponsozlashgichi.R;
import uz.nisd.engyaponsozlashgichi.entity.TezTezAytish;

public class TezAytishAdapter extends BaseAdapter {

    List<TezTezAytish> aytishList;
    Context context;
    LayoutInflater inflater;
    /**
     * Holds the engine from the most recent tap; null until the first one.
     */
    private TextToSpeech tts;

    public TezAytishAdapter(Context context, List<TezTezAytish> aytishList) {
        this.context = context;
        this.aytishList = aytishList;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return aytishList.size();
    }

    @Override
    public Object getItem(int position) {
        return aytishList.get(position);
    }

    /**
     * The id is the position in aytishList.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are rebound in full: the text is reset and the speaker listener replaced
        // by one bound to the current item.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.tez_aytish_adapter, null);

        final TezTezAytish aytish = aytishList.get(position);

        TextView txtTezAytish = convertView.findViewById(R.id.tezAytish);
        txtTezAytish.setText(aytish.getTezAytishlar());

        ImageView imgTez = convertView.findViewById(R.id.imgTezAytish);
        imgTez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shuts the previous engine down and stores a new one in tts. The row's
                // text is spoken only after a successful init with the Japanese locale available.
                if (tts != null) tts.shutdown();
                tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override

                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            int result = tts.setLanguage(Locale.JAPANESE);
                            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            } else {
                                ConvertTextToSpeech(aytish.getTezAytishlar().toString());
                            }
                        }
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * QUEUE_FLUSH drops queued speech first; both branches make the same call.
     */
    private void ConvertTextToSpeech(String stringQR) {
        if (stringQR == null || "".equals(stringQR)) {
            tts.speak(stringQR, TextToSpeech.QUEUE_FLUSH, null);
        } else tts.speak(stringQR, TextToSpeech.QUEUE_FLUSH, null);
    }
}
