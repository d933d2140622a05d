package app.database;

import com.mitario.translationtool.database.VocabularyDao;

import java.util.Map;

/**
 * Session holding one DAO; the identity scope is fixed per session type at construction.
 */
public class DaoSession extends uab3.u3c9c.u1486.u40f7_2 {

    public final uab3.u3c9c.u1486.u3fc9.u3c9c vocabularyConfig;

    public final VocabularyDao vocabularyDao;


    public DaoSession(uab3.u3c9c.u1486.u1be4.u3c9c db, uab3.u3c9c.u1486.u1728.u427f_2 type, Map<Class<? extends uab3.u3c9c.u1486.u3c9c<?, ?>>, uab3.u3c9c.u1486.u3fc9.u3c9c>
            daoConfigMap) {
        super(db);

            vocabularyConfig = new uab3.u3c9c.u1486.u3fc9.u3c9c(daoConfigMap.get(VocabularyDao.class));
        // The copied config gets an identity scope matching the requested scope type
        uab3.u3c9c.u1486.u1728.u3c9c identityScope;
        // Only None and Session are accepted; any other scope type makes construction throw
        // IllegalArgumentException.
        if (type == uab3.u3c9c.u1486.u1728.u427f_2.None) {
            identityScope = null;
        } else {
            if (type != uab3.u3c9c.u1486.u1728.u427f_2.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            identityScope = vocabularyConfig.㿉 ? new uab3.u3c9c.u1486.u1728.u1486_2<>() : new uab3.u3c9c.u1486.u1728.u40f7_2<>();
        }
        vocabularyConfig.ༀ = identityScope;

        // Built after the scope is assigned so the DAO receives the finished config.
        vocabularyDao = new VocabularyDao(vocabularyConfig, this);

        // Registers the DAO under its entity class.
        㲜.put(Vocabulary.class, vocabularyDao);

    }
    
}
