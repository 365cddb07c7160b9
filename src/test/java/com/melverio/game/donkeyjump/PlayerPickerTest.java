package com.melverio.game.donkeyjump;

import static com.melverio.game.donkeyjump.GameCoverTest.dao;
import static com.melverio.game.donkeyjump.GameCoverTest.latestDialog;
import static com.melverio.game.donkeyjump.GameCoverTest.press;
import static com.melverio.game.donkeyjump.GameCoverTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melverio.game.Host;
import com.melverio.game.adapter.PlayerAdapter;
import com.melverio.game.player.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The player picker that tap_name opens on the game's cover: its list and its five buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PlayerPickerTest {

	private GameActivity _activity;
	private View _picker;

	@Before
	public void setUp() throws Exception {
		_activity = Host.startGameToCover();
		_picker = _activity.getGameLayout().getDialog();
	}

	private Dialog open() {
		_activity.findViewById(R.id.tap_name).performClick();
		return latestDialog();
	}

	private void click(int id) {
		_picker.findViewById(id).performClick();
	}

	private ListView list() {
		return _picker.findViewById(R.id.userlist);
	}

	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list().getCount(); i++) {
			names.add(((Player) list().getItemAtPosition(i))._name);
		}
		return names;
	}

	private int selected() {
		return ((PlayerAdapter) list().getAdapter()).getSelectedIndex();
	}

	private void tapRow(int position) {
		list().performItemClick(null, position, position);
	}

	/**
	 * The database orders players by a wall-clock millisecond; saves a moment apart keep it.
	 */
	private void create(String name) throws Exception {
		Thread.sleep(3);
		click(R.id.btn_create);
		Host.answer(name);
	}

	@Test
	public void playersAreCreatedChosenRenamedAndDeleted() throws Exception {
		Host.answer("Ann");
		Player ann = dao(_activity).findLatestPlayer();
		ann._tollGateIndex = 2;
		dao(_activity).save(ann);

		Dialog picker = open();
		assertTrue(picker.isShowing());
		create("Bob");
		assertFalse(picker.isShowing());
		assertEquals("Bob", text(_activity, R.id.show_name));

		open();
		assertEquals(List.of("Bob", "Ann"), names());
		assertEquals(0, selected());
		tapRow(1);
		assertEquals(1, selected());
		Thread.sleep(3);
		click(R.id.btn_ok);
		assertFalse(picker.isShowing());
		assertEquals("Ann", text(_activity, R.id.show_name));
		assertEquals("1-3", text(_activity, R.id.covertollqate));

		open();
		assertEquals(List.of("Ann", "Bob"), names());
		click(R.id.btn_rename);
		assertEquals("Ann", ((EditText) latestDialog().findViewById(R.id.input_name)).getText().toString());
		Host.answer("Cid");
		assertEquals(List.of("Cid", "Bob"), names());
		assertEquals("Cid", text(_activity, R.id.show_name));
		assertEquals(2, dao(_activity).findLatestPlayer()._tollGateIndex);

		tapRow(1);
		click(R.id.btn_delete);
		AlertDialog confirm = latestDialog();
		assertTrue(CoverActivityTest.texts(confirm.getWindow().getDecorView()).contains("Bob"));
		press(confirm, AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Cid"), names());
		assertEquals(1, dao(_activity).findAll().size());
		assertEquals("Cid", dao(_activity).findAll().get(0)._name);
		assertEquals("Cid", text(_activity, R.id.show_name));

		click(R.id.btn_cancel);
		assertFalse(picker.isShowing());

		// A rename of another row that is cancelled leaves the current player.
		open();
		create("Dan");
		open();
		tapRow(1);
		click(R.id.btn_rename);
		press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
		click(R.id.btn_cancel);
		_activity.findViewById(R.id.adv_mode).performClick();
		Host.frames(20);
		assertEquals("1-1", text(_activity, R.id.desctitle));
	}

	@Test
	public void createIsHiddenAtFourPlayersOnly() throws Exception {
		Host.answer("P1");
		for (String name : new String[] { "P2", "P3", "P4" }) {
			open();
			assertEquals(View.VISIBLE, _picker.findViewById(R.id.btn_create).getVisibility());
			create(name);
		}
		open();
		assertEquals(4, list().getCount());
		assertEquals(View.GONE, _picker.findViewById(R.id.btn_create).getVisibility());
		click(R.id.btn_delete);
		press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, _picker.findViewById(R.id.btn_create).getVisibility());
	}

	@Test
	public void withNoPlayersOkRenameAndCancelAskForANewName() throws Exception {
		Host.answer("Solo");
		Dialog picker = open();
		click(R.id.btn_delete);
		press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, list().getCount());
		assertTrue(dao(_activity).findAll().isEmpty());
		assertEquals("", text(_activity, R.id.show_name));

		for (int id : new int[] { R.id.btn_ok, R.id.btn_rename, R.id.btn_cancel }) {
			Dialog before = latestDialog();
			click(id);
			assertNotSame(before, latestDialog());
			assertEquals("", ((EditText) latestDialog().findViewById(R.id.input_name)).getText().toString());
			assertTrue(picker.isShowing());
			press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
		}
		click(R.id.btn_ok);
		Host.answer("Neo");
		assertFalse(picker.isShowing());
		assertEquals("Neo", text(_activity, R.id.show_name));
		assertEquals("Neo", dao(_activity).findLatestPlayer()._name);
	}
}
