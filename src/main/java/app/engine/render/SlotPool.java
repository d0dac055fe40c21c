/*
 * Pool of up to POOL_SIZE texture groups keyed by name, created on demand and recycled at random
 * once the pool is full.
 */
package app.engine.render;

import app.gl.texture.TextureGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * acquire returns a group that already carries the name as it is, and only a new or recycled group
 * receives setup. With all seven slots used, a missing name empties, renames and clears slot
 * floor(random*7), which is 0 to 6.
 */
public class SlotPool { public static final int POOL_SIZE = 7; public List<TextureGroup> slots; public int width; public int height; public SlotPool(int width, int height) { this.width = width; this.height = height; this.slots = new ArrayList<>(); }  public TextureGroup acquire(String name, List<String> names, List<Integer> slotIndices, List<Integer> quadIndices) { boolean found = false; TextureGroup group = null; int size = slots.size(); for (int i = 0; i < size; i++) { group = slots.get(i); if (group.getName().equals(name)) {found = true; break;} } if (!found) { if (size == POOL_SIZE) { /* pool is full: reuse a random slot */ int index = (int) (Math.random() * POOL_SIZE); group = slots.get(index); group.releaseAllItems(); group.setName(name); group.clear(); } else { group = createSlot(name);} group.setup(names, slotIndices, quadIndices);} return group; } private TextureGroup createSlot(String name) { TextureGroup group = TextureGroup.create(name, width, height); slots.add(group); return group; }  public void releaseAll() { int size = slots.size(); for (int i = 0; i < size; i++) { slots.get(i).release();} } }
