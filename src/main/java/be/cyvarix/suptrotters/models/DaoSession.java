/*
 * Bundles one DAO per entity table over a single open database, built from the configuration map
 * that DaoMaster registers. The constructor works in three passes. First it clones each table's
 * DaoConfig and gives the clone the session's identity scope. Then it builds each DAO around its
 * clone and this session. Finally it registers each DAO under its entity class, so the base
 * session's generic entity operations can find it. The getters hand out those same instances for
 * the session's whole life.
 */
package be.cyvarix.suptrotters.models;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * DaoSession is the session used to open or create a sessions
 * it gives DAO used to edit data
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sUUserDaoConfig;
    private final DaoConfig sUActivityDaoConfig;
    private final DaoConfig sUSpotDaoConfig;
    private final DaoConfig sUPaddleDaoConfig;
    private final DaoConfig sUBoardDaoConfig;
    private final DaoConfig sUPictureDaoConfig;
    private final DaoConfig sUGpsDaoConfig;
    private final DaoConfig sUTypeSessionDaoConfig;
    private final DaoConfig sUTempLocationDaoConfig;
    private final DaoConfig sUTempPictureDaoConfig;

    private final SUUserDao sUUserDao;
    private final SUActivityDao sUActivityDao;
    private final SUSpotDao sUSpotDao;
    private final SUPaddleDao sUPaddleDao;
    private final SUBoardDao sUBoardDao;
    private final SUPictureDao sUPictureDao;
    private final SUGpsDao sUGpsDao;
    private final SUTypeSessionDao sUTypeSessionDao;
    private final SUTempLocationDao sUTempLocationDao;
    private final SUTempPictureDao sUTempPictureDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so the identity scope set here stays with
        // this session and the master's shared config is left untouched; if a DAO class was never
        // registered in DaoMaster, get returns null and clone throws a NullPointerException.
        sUUserDaoConfig = daoConfigMap.get(SUUserDao.class).clone();
        sUUserDaoConfig.initIdentityScope(type);

        sUActivityDaoConfig = daoConfigMap.get(SUActivityDao.class).clone();
        sUActivityDaoConfig.initIdentityScope(type);

        sUSpotDaoConfig = daoConfigMap.get(SUSpotDao.class).clone();
        sUSpotDaoConfig.initIdentityScope(type);

        sUPaddleDaoConfig = daoConfigMap.get(SUPaddleDao.class).clone();
        sUPaddleDaoConfig.initIdentityScope(type);

        sUBoardDaoConfig = daoConfigMap.get(SUBoardDao.class).clone();
        sUBoardDaoConfig.initIdentityScope(type);

        sUPictureDaoConfig = daoConfigMap.get(SUPictureDao.class).clone();
        sUPictureDaoConfig.initIdentityScope(type);

        sUGpsDaoConfig = daoConfigMap.get(SUGpsDao.class).clone();
        sUGpsDaoConfig.initIdentityScope(type);

        sUTypeSessionDaoConfig = daoConfigMap.get(SUTypeSessionDao.class).clone();
        sUTypeSessionDaoConfig.initIdentityScope(type);

        sUTempLocationDaoConfig = daoConfigMap.get(SUTempLocationDao.class).clone();
        sUTempLocationDaoConfig.initIdentityScope(type);

        sUTempPictureDaoConfig = daoConfigMap.get(SUTempPictureDao.class).clone();
        sUTempPictureDaoConfig.initIdentityScope(type);

        // Each DAO is tied to its cloned config and to this session; because the DAOs are created
        // after all configs are initialized, every DAO starts with its identity scope in place.
        sUUserDao = new SUUserDao(sUUserDaoConfig, this);
        sUActivityDao = new SUActivityDao(sUActivityDaoConfig, this);
        sUSpotDao = new SUSpotDao(sUSpotDaoConfig, this);
        sUPaddleDao = new SUPaddleDao(sUPaddleDaoConfig, this);
        sUBoardDao = new SUBoardDao(sUBoardDaoConfig, this);
        sUPictureDao = new SUPictureDao(sUPictureDaoConfig, this);
        sUGpsDao = new SUGpsDao(sUGpsDaoConfig, this);
        sUTypeSessionDao = new SUTypeSessionDao(sUTypeSessionDaoConfig, this);
        sUTempLocationDao = new SUTempLocationDao(sUTempLocationDaoConfig, this);
        sUTempPictureDao = new SUTempPictureDao(sUTempPictureDaoConfig, this);

        // Maps each entity class to its DAO; the base class looks up this mapping when it is given
        // an entity instance rather than a DAO, so an entity left out here cannot be handled that
        // way.
        registerDao(SUUser.class, sUUserDao);
        registerDao(SUActivity.class, sUActivityDao);
        registerDao(SUSpot.class, sUSpotDao);
        registerDao(SUPaddle.class, sUPaddleDao);
        registerDao(SUBoard.class, sUBoardDao);
        registerDao(SUPicture.class, sUPictureDao);
        registerDao(SUGps.class, sUGpsDao);
        registerDao(SUTypeSession.class, sUTypeSessionDao);
        registerDao(SUTempLocation.class, sUTempLocationDao);
        registerDao(SUTempPicture.class, sUTempPictureDao);
    }

    /**
     * Returns the same DAO instance on every call; the DAO is created once in the constructor and
     * never replaced.
     */
    public SUUserDao getSUUserDao() {
        return sUUserDao;
    }

    public SUActivityDao getSUActivityDao() {
        return sUActivityDao;
    }

    public SUSpotDao getSUSpotDao() {
        return sUSpotDao;
    }

    public SUPaddleDao getSUPaddleDao() {
        return sUPaddleDao;
    }

    public SUBoardDao getSUBoardDao() {
        return sUBoardDao;
    }

    public SUPictureDao getSUPictureDao() {
        return sUPictureDao;
    }

    public SUGpsDao getSUGpsDao() {
        return sUGpsDao;
    }

    public SUTypeSessionDao getSUTypeSessionDao() {
        return sUTypeSessionDao;
    }

    public SUTempLocationDao getSUTempLocationDao() {
        return sUTempLocationDao;
    }

    public SUTempPictureDao getSUTempPictureDao() {
        return sUTempPictureDao;
    }
}
