/*
 * Builds a greenDAO session that holds a single data access object for vocabulary entries. It
 * copies that dao's config out of the shared map, gives the copy an identity scope chosen from the
 * requested type, builds the dao on it and registers it with the base session.
 */
package app.database;

import com.mitario.translationtool.database.VocabularyDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig vocabularyConfig;

    public final VocabularyDao vocabularyDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

            // Copying keeps the identity scope set below attached to this session's config rather
            // than to the shared one in the map.
            vocabularyConfig = new DaoConfig(daoConfigMap.get(VocabularyDao.class));
        // The copied config gets an identity scope matching the requested scope type
        IdentityScope<?, ?> identityScope;
        if (type == IdentityScopeType.None) {
            identityScope = null;
        } else {
            // Only None and Session are accepted; any other scope type fails construction.
            if (type != IdentityScopeType.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            // A numeric key gets the long-keyed cache and any other key type gets the object-keyed
            // one.
            identityScope = vocabularyConfig.keyIsNumeric ? new IdentityScopeLong<>() : new IdentityScopeObject<>();
        }
        vocabularyConfig.setIdentityScope(identityScope);

        vocabularyDao = new VocabularyDao(vocabularyConfig, this);

        // Registration lets the base session's generic entity calls find this dao for Vocabulary
        // objects.
        registerDao(Vocabulary.class, vocabularyDao);

    }
    
}
