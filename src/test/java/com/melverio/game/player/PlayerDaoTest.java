package com.melverio.game.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The player table: saves insert or update by id, the latest save comes first, delete removes
 * one row; rows are read back by column position.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerDaoTest {

	private final PlayerDao _dao = new PlayerDao(RuntimeEnvironment.getApplication());

	/**
	 * Saves a moment after the last one: the order is a wall-clock millisecond.
	 */
	private Player save(String name, int id, int index) throws Exception {
		Thread.sleep(3);
		Player player = new Player();
		player._name = name;
		player._id = id;
		player._tollGateIndex = index;
		_dao.save(player);
		return player;
	}

	private static List<String> names(List<Player> players) {
		List<String> names = new ArrayList<>();
		for (Player player : players) {
			names.add(player._id + ":" + player._name + ":" + player._tollGateIndex);
		}
		return names;
	}

	@Test
	public void latestSaveComesFirstAndUpdateKeepsTheRow() throws Exception {
		assertNull(_dao.findLatestPlayer());
		save("Ann", 0, 7);
		save("Bob", 0, 0);
		save("Cid", 0, 0);
		// A new row starts at level 0 whatever the player held.
		assertEquals(List.of("3:Cid:0", "2:Bob:0", "1:Ann:0"), names(_dao.findAllByUpdateTime(false)));

		save("Ann2", 1, 5);
		assertEquals(List.of("1:Ann2:5", "3:Cid:0", "2:Bob:0"), names(_dao.findAllByUpdateTime(false)));
		assertEquals(List.of("2:Bob:0", "3:Cid:0", "1:Ann2:5"), names(_dao.findAllByUpdateTime(true)));
		assertEquals("1:Ann2:5", names(List.of(_dao.findLatestPlayer())).get(0));
		assertEquals("1:Ann2:5", names(List.of(_dao.findById(1))).get(0));
		assertEquals(3, _dao.findAll().size());

		_dao.delete(_dao.findById(3));
		assertEquals(List.of("1:Ann2:5", "2:Bob:0"), names(_dao.findAllByUpdateTime(false)));
		assertNull(_dao.findById(3));
	}
}
