/*
 * Plain entity holding a nullable Long key and two text fields, set directly or through the full
 * constructor.
 */
package app.database;

public class Vocabulary {

    public Long recordKey;
    public String srcText;
    public String dstText;

    public Vocabulary() {
    }


    public Vocabulary(Long recordKey, String srcText, String dstText) {
        this.recordKey = recordKey;
        this.srcText = srcText;
        this.dstText = dstText;
    }

}
