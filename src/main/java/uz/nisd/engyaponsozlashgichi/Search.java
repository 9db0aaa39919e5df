/*
 * Rebuilds the results on every edit: afterTextChanged sends the whole current text to
 * DbHelper.searchWords and puts a new FoundAdapter on listFound. onCreate sets no adapter, so
 * nothing is listed before the first edit.
 */
package uz.nisd.engyaponsozlashgichi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import uz.nisd.engyaponsozlashgichi.adapter.FoundAdapter;
import uz.nisd.engyaponsozlashgichi.db.DbHelper;

/**
 * Lists the words whose Uzbek meaning holds the typed text, each with its speaker.
 */
public class Search extends BaseActionBar {

    /**
     * Created once in onCreate and reused for every query that the watcher runs.
     */
    private DbHelper dbHelper;
    private ListView listFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        initActionBar();
        setTitle(R.string.search);
        dbHelper = new DbHelper(this);
        listFound = findViewById(R.id.listFound);
        EditText editSearch = findViewById(R.id.editSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new adapter on each edit, so every result list fully replaces the last one.
                listFound.setAdapter(new FoundAdapter(Search.this, dbHelper.searchWords(s.toString())));
            }
        });
    }
}
