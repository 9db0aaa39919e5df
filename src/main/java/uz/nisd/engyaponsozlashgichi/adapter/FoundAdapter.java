/*
 * Binds search-result Words to rows of three text fields and a speaker icon that speaks the getRu
 * text in Japanese. Each getView looks the views up, stores them in a new RecordHolder set as the
 * row's tag, fills the texts and installs a speaker listener bound to that row's word. Speech goes
 * through one TextToSpeech engine per adapter, which each tap shuts down and recreates.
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

public class FoundAdapter extends BaseAdapter {

    List<Words> foundWords = new ArrayList<>();
    /**
     * Overwritten with a new holder on every getView call, so it refers only to the row bound
     * last; the tag set on each row is not read back in this class.
     */
    RecordHolder holder = null;
    Context context;
    LayoutInflater inflater;
    private TextToSpeech tts;

    public FoundAdapter(Context context, List<Words> foundWords) {
        this.context = context;
        this.foundWords = foundWords;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return foundWords.size();
    }

    @Override
    public Object getItem(int position) {
        return foundWords.get(position);
    }

    /**
     * Returns the position, not a database id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.found_adapter, null);

        // A new holder is built even for recycled rows, so the four findViewById lookups run on
        // every call.
        holder = new RecordHolder();
        holder.foundRu = convertView.findViewById(R.id.foundRu);
        holder.foundRuTrans = convertView.findViewById(R.id.foundRuTrans);
        holder.foundUzbek = convertView.findViewById(R.id.foundUzbek);
        holder.foundImgSound = convertView.findViewById(R.id.foundImgSound);
        convertView.setTag(holder);

        final Words words = foundWords.get(position);

        holder.foundRu.setText(String.valueOf(words.getRu()));
        holder.foundUzbek.setText(String.valueOf(words.getUz()));
        holder.foundRuTrans.setText(String.valueOf(words.getTrans()));
        holder.foundImgSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap shuts the previous engine down and creates a new one. The getRu text is
                // spoken only when init succeeds and the Japanese locale is supported.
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

        return convertView;
    }

    static class RecordHolder {
        /**
         * foundLot and txtNoFound are never assigned in this adapter.
         */
        TextView foundRu, foundRuTrans, foundUzbek, foundLot, txtNoFound;
        ImageView foundImgSound;

    }

    /**
     * Speaks with QUEUE_FLUSH, dropping queued text; the null-or-empty branch makes the same call
     * as the other.
     */
    private void ConvertTextToSpeech(String stringQR) {
        if (stringQR == null || "".equals(stringQR)) {
            tts.speak(stringQR, TextToSpeech.QUEUE_FLUSH, null);
        } else tts.speak(stringQR, TextToSpeech.QUEUE_FLUSH, null);
    }
}
