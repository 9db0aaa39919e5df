/*
 * Shows each Sozlar as a row with its getSoz text, its getJavob text and a button that makes the
 * answer visible. The answer's starting visibility comes from the layout; the button only ever
 * sets it to VISIBLE.
 */
package uz.nisd.engyaponsozlashgichi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import uz.nisd.engyaponsozlashgichi.R;
import uz.nisd.engyaponsozlashgichi.entity.Sozlar;

public class TopishmoqAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<Sozlar> sozlars;


    public TopishmoqAdapter(Context context, List<Sozlar> sozlars) {
        this.context = context;
        this.sozlars = sozlars;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return sozlars.size();
    }

    @Override
    public Object getItem(int position) {
        return sozlars.get(position);
    }

    /**
     * Returns the position, not a database id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so an answer revealed in
        // one row never carries over to another word when rows are rebuilt.
        View view = inflater.inflate( R.layout.topishmoq_adapter, null );
        final Sozlar sozlar = sozlars.get( position );

        TextView txtTopish = view.findViewById( R.id.topish );
        txtTopish.setText( sozlar.getSoz() );

        final TextView txtJavob = view.findViewById( R.id.javob );
        txtJavob.setText( sozlar.getJavob() );

        Button button = view.findViewById( R.id.button );
        button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtJavob.setVisibility( View.VISIBLE );
            }
        } );

        return view;
    }
}
