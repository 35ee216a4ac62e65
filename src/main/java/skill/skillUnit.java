package skill;

/**
 * The skills of the fight.
 */
public class skillUnit {

	/** Sets up the skills before a fight. */
	public static void skillchushi() {
	}
}
