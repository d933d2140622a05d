package base.model;

/**
 * An item that StringUtils.concatWith prints through its toString.
 */
public class DisplayItem {
}
