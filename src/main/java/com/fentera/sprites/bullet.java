package com.fentera.sprites;

/**
 * A bullet of the fight.
 */
public class bullet extends spriteUnit {
}
