/*
 * Shows a popup for one item: its icon, a name image, an optional frame tag, and up to four stage
 * buttons where the item can be obtained, all read from a local data table chosen by `type`.
 * `loadAssetManager` loads the layout and three atlases. `initialize` then fills the components
 * and builds `getStagelist`, which `onUITouchEvent` reads when a stage button is pressed. A press
 * either shows a "not open" message, calls `GameManager.forbidModule` several times while the
 * stage-select screen is flagged as open, or requests stage data and switches to `UI_DaXuanGuan`.
 * That switch happens at once or later in `callBack`, and static flags in `GameNetData`,
 * `UI_DaXuanGuan` and `UI_MainMenu` decide which path runs.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.net.NetDelegate;
import com.net.Request;
import com.protocol.AckBean;
import com.protocol.request.StageDataReq;
import com.fentera.Config;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.StringConfig;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

/**
 * Acts as a `NetDelegate` so that the stage-data request started from a stage button can report
 * back to `callBack`.
 */
public class UI_tanchu1  extends Module implements NetDelegate{

	private Component ui;
	/**
	 * Selects the data table in `initialize`. Only 4, 5, 6, 7 and 9 are handled; any other value
	 * leaves the table name and icon path empty.
	 */
	private int type;
	/**
	 * Row key in the data table, turned into a string with `id+""` for every lookup.
	 */
	private int id;
	/**
	 * Read only on the path where `UI_DaXuanGuan.fromDaxuanguan` is set, `Bottom_chose_index` is 0
	 * and `type` is 4 or 5. There it adds two more `forbidModule(null)` calls.
	 */
	private boolean fromCompose;
	//是否显示种子标记
	private boolean showZHONGZI;
	public UI_tanchu1(int type,int id,boolean fromCompose) {
	
		this.type=type;
		this.id=id;
		this.fromCompose=fromCompose;
	}

	/**
	 * Same as the three-argument constructor with `fromCompose` false.
	 */
	public UI_tanchu1(int type,int id) {
	
		this.type=type;
		this.id=id;
		this.fromCompose=false;
	}
	@Override
	public void loadAssetManager() {
		// `ui` is assigned here, so this must run before `initialize`, `paint` or `release`.
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_tanchu_Subpages2_json));
		ui.loadAllTextureAtlas(false);
		// The same three atlases are unloaded in `release`.
		ResourceManager.addTextureAtlas(OtherImageDef.tbl_equipTexture_atlas);
		ResourceManager.addTextureAtlas(OtherImageDef.tbl_equip_materialTexture_atlas);
		ResourceManager.addTextureAtlas(OtherImageDef.tbl_vegetable_materialTexture_atlas);
		
	}
	/**
	 * Each entry is `{mode, stage}`: mode 0 comes from the `advId` column and mode 1 from
	 * `advIdHard`. Normal entries come before hard ones.
	 */
	ArrayList<int[]> getStagelist;
	@Override
	public boolean initialize() {

		ui.init();
		ui.addUITouchListener(this);
		CCImageView imgIcon=(CCImageView)ui.getComponent("tanchuS2_itemPic");
		String tableName="";
		String path="";
		// Every handled case reads the row's `meta` column to build the icon path. Jewels use
		// `texture/jewel/`; the other cases use `texture/equipment/`.
		switch (type) {
		case 4:
			tableName="tbl_equip";
			path="texture/equipment/"+Data_Load.readValueString("data/localData/"+tableName, id+"", "meta")+".png";
			break;
		case 5:
			tableName="tbl_equip_material";
			path="texture/equipment/"+Data_Load.readValueString("data/localData/"+tableName, id+"", "meta")+".png";
			break;
		case 7:
			tableName="tbl_vegetable_material";
			path="texture/equipment/"+Data_Load.readValueString("data/localData/"+tableName, id+"", "meta")+".png";
			break;
		case 6:
			tableName="tbl_jewel";
			path="texture/jewel/"+Data_Load.readValueString("data/localData/"+tableName, id+"", "meta")+".png";
			break;
		case 9:
			tableName="tbl_consume";
			path="texture/equipment/"+Data_Load.readValueString("data/localData/"+tableName, id+"", "meta")+".png";
			// Within the consume table, ids 5, 6 and 7 set the seed flag; every other id clears
			// it.
			if (id==5||id==6||id==7) {
				showZHONGZI=true;
				//显示种子
			}else {
				showZHONGZI=false;
			}
			break;
		default:

			break;
		}
		// The `word` column names a frame component, `"tanchuS2_"+text`, which is made visible. A
		// null or empty value shows no frame.
		String text=Data_Load.readValueString("data/localData/"+tableName, id+"", "word");
		if (text!=null&&!text.equals("")) {
			CCImageView kuangtiao=(CCImageView)ui.getComponent("tanchuS2_"+text);
			kuangtiao.setVisible(true);
		}
		
		TextureAtlas.AtlasRegion region=ResourceManager.getAtlasRegion(path);
		imgIcon.setAtlasRegion(region);
		// The name image comes from `otherImage/<table>/<name column>.png`, reusing the `path`
		// variable after the icon is set.
		path="otherImage/"+tableName+"/"+Data_Load.readValueString("data/localData/"+tableName, id+"", "name")+".png";
		region=ResourceManager.getAtlasRegion(path);
		CCImageView img_name=(CCImageView) ui.getComponent("tanchuS2_itname1");
		CCPanel panelKuang=(CCPanel)ui.getComponent("tanchuS2_K1");
		img_name.setAtlasRegion(region);
		// On a pad the name image is shrunk to 80% and placed 5 zoomed units above the panel's y.
		// The x offset below applies on every device.
		if(Config.ispad()){
			img_name.setScaleX(img_name.getScaleX()*0.8f);
			img_name.setScaleY(img_name.getScaleY()*0.8f);
			img_name.setY(panelKuang.getY()+5*GameConfig.f_zoomx);
		}
		img_name.setX(panelKuang.getX()+5*GameConfig.f_zoomx);
		
		String strGetStage=null;
		String strGetHardStage=null;
		// A failed lookup leaves the string null; a null or empty column adds no stages. A
		// non-numeric piece between "|" separators makes Integer.parseInt throw.
		try {
			strGetStage=Data_Load.readValueString("data/localData/"+tableName, id+"", "advId");
		} catch (Exception e) {
		}
		try {
			strGetHardStage=Data_Load.readValueString("data/localData/"+tableName,id+"","advIdHard");
		} catch (Exception e) {
		}
		getStagelist=new ArrayList<int[]>();

		// Example: `advId` "101|203" and `advIdHard` "105" give `{0,101}`, `{0,203}`, `{1,105}` in
		// that order.
		if(strGetStage!=null && !strGetStage.equals("")){
			
			String []checkList = strGetStage.split("\\|");
			for(int i=0;i<checkList.length;i++){
				getStagelist.add(new int[]{0,Integer.parseInt(checkList[i])});
			}
		}
		if(strGetHardStage!=null && !strGetHardStage.equals("")){
			String []checkList = strGetHardStage.split("\\|");
			for(int i=0;i<checkList.length;i++){
				getStagelist.add(new int[]{1,Integer.parseInt(checkList[i])});
			}
		}
		// There are four fixed button slots. Slots past the list size are hidden, and entries
		// beyond the fourth are never shown.
		for (int i = 0; i < 4; i++) {
			if (i>=getStagelist.size()) {
				ui.getComponent("tanchuS2_MisButton"+(i+1)).setVisible(false);
			}else {
				ui.getComponent("tanchuS2_MisButton"+(i+1)).setVisible(true);
				// The stage number packs the chapter in the hundreds. For example, 203 shows
				// chapter 2, tens 0 and ones 3.
				int stage=getStagelist.get(i)[1];
				// Mode 0 shows the normal marker `Mis<n>`; mode 1 shows the `h` variant instead.
				if (getStagelist.get(i)[0]==0) {
			
					ui.getComponent("tanchuS2_Mis"+(i+1)+"h").setVisible(false);
					ui.getComponent("tanchuS2_Mis"+(i+1)).setVisible(true);
				}else {

					ui.getComponent("tanchuS2_Mis"+(i+1)+"h").setVisible(true);
					ui.getComponent("tanchuS2_Mis"+(i+1)).setVisible(false);
				}
				
				//关卡号按位显示：章节、十位、个位
				((CCLabelAtlas) ui.getComponent("tanchuS2_XB"+(i+1)+"_2")).setNumber(String.valueOf(stage/100));//章节
				((CCLabelAtlas) ui.getComponent("tanchuS2_XB"+(i+1))).setNumber(String.valueOf((stage%100)/10));
				((CCLabelAtlas) ui.getComponent("tanchuS2_XB"+(i+1)+"_1")).setNumber(String.valueOf((stage%100)%10));
			
				// Compares against the current maximum stage for the entry's own mode. A stage
				// above it hides the `DI` group and shows `dno`. Equal or lower stages show `DI`
				// with the same three digits; both branches do the same thing.
				int maxStage=GameNetData.getCurStage(getStagelist.get(i)[0]==1);
				if (stage>maxStage) {
					ui.getComponent("tanchuS2_DI"+(i+1)).setVisible(false);
					ui.getComponent("tanchuS2_dno"+(i+1)).setVisible(true);
				}else if (stage==maxStage) {
					ui.getComponent("tanchuS2_DI"+(i+1)).setVisible(true);
					ui.getComponent("tanchuS2_dno"+(i+1)).setVisible(false);
					((CCLabelAtlas) ui.getComponent("tanchuS2_N0"+(i+1)+"_2")).setNumber(String.valueOf(stage/100));//章节
					((CCLabelAtlas) ui.getComponent("tanchuS2_N0"+(i+1)+"_0")).setNumber(String.valueOf((stage%100)/10));
					((CCLabelAtlas) ui.getComponent("tanchuS2_N0"+(i+1))).setNumber(String.valueOf((stage%100)%10));
				}else {
					ui.getComponent("tanchuS2_DI"+(i+1)).setVisible(true);
					ui.getComponent("tanchuS2_dno"+(i+1)).setVisible(false);
					((CCLabelAtlas) ui.getComponent("tanchuS2_N0"+(i+1)+"_2")).setNumber(String.valueOf(stage/100));//章节
					((CCLabelAtlas) ui.getComponent("tanchuS2_N0"+(i+1)+"_0")).setNumber(String.valueOf((stage%100)/10));
					((CCLabelAtlas) ui.getComponent("tanchuS2_N0"+(i+1))).setNumber(String.valueOf((stage%100)%10));
				}
			}
		
		}
		return false;

	}
	
	@Override
	public void paint() {

		ui.paint();
	}

	@Override
	public void run() {
		
	}

	/**
	 * Mirrors `loadAssetManager`: the layout's atlases plus the three table atlases added there.
	 */
	@Override
	public void release() {

		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(OtherImageDef.tbl_equipTexture_atlas);
		ResourceManager.unload(OtherImageDef.tbl_equip_materialTexture_atlas);
		ResourceManager.unload(OtherImageDef.tbl_vegetable_materialTexture_atlas);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		this.ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui , MotionEvent event) {
	
		// Stays false unless the pressed entry has mode 1.
		boolean hard=false;
		// The back control and the return button behave the same: a click sound, then
		// `ChangeModule(null)`.
		if (event.isUiACTION_UP(ui, UIStr.json_tanchu1_back)) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			GameManager.ChangeModule(null);
		}else if (event.isUiACTION_UP(ui, "tanchuS2_Button_return")) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			GameManager.ChangeModule(null);
		}
		
		else if (event.isUiACTION_UP(ui, "tanchuS2_MisButton1")) {
	
		
				// Each of the four button branches repeats this logic for list index 0 to 3,
				// matching the slot filled in `initialize`.
				int stage=getStagelist.get(0)[1];
			if (getStagelist.get(0)[0]==1) {
				hard=true;
			}
			//当前最大关卡
			if (GameNetData.getCurStage(hard)<stage) {
				GameManager.popUpModule(new UI_Message(-5, StringConfig.stagenotOpen));//当前无此关卡
				return;
			}else if(UI_DaXuanGuan.fromDaxuanguan){
				if (hard!=GameNetData.isHardModel) {
					UI_DaXuanGuan.needrestworldMapicon=true;
					GameNetData.isHardModel=hard;
				}

				UI_DaXuanGuan.needInterStageID=stage;
				GameManager.forbidModule(null);
				GameManager.forbidModule(null);
				if (UI_MainMenu.Bottom_chose_index==0) {
					GameManager.forbidModule(null);
					if (type==4||type==5)
					{	
						GameManager.forbidModule(null);
						if(fromCompose){
						GameManager.forbidModule(null);
						GameManager.forbidModule(null);
						}
					}
				}
				
					return;
			}
			// Otherwise the mode is set and stage data is requested with this module as the
			// delegate. If neither request flag is set afterwards, the switch happens here; if
			// either is set, `callBack` makes the switch instead.
			GameNetData.isHardModel=hard;
			UI_DaXuanGuan.reqestStageData(true,this);
			GameNetData.initfightItemList();
			UI_DaXuanGuan.needInterStageID=stage;
			if (!UI_DaXuanGuan.reqestHardStage&&!UI_DaXuanGuan.reqestNormalStage) {
				GameManager.ResetToRunModule(new UI_DaXuanGuan());
			}
		} else if (event.isUiACTION_UP(ui, "tanchuS2_MisButton2")) {

			// Same flow as the first button, using the second list entry.
			int stage=getStagelist.get(1)[1];
			
			if (getStagelist.get(1)[0]==1) {
				hard=true;
			}
			if (GameNetData.getCurStage(hard)<stage) {
				GameManager.popUpModule(new UI_Message(-5, StringConfig.stagenotOpen));//当前无此关卡
				return;
			}else if(UI_DaXuanGuan.fromDaxuanguan){
				if (hard!=GameNetData.isHardModel) {
					UI_DaXuanGuan.needrestworldMapicon=true;
					GameNetData.isHardModel=hard;
				}

				UI_DaXuanGuan.needInterStageID=stage;
				GameManager.forbidModule(null);
				GameManager.forbidModule(null);
				if (UI_MainMenu.Bottom_chose_index==0) {
					GameManager.forbidModule(null);
					if (type==4||type==5)
					{	
						GameManager.forbidModule(null);
						if(fromCompose){
						GameManager.forbidModule(null);
						GameManager.forbidModule(null);
						}
					}
				}
				
					return;
			}
			GameNetData.isHardModel=hard;
			UI_DaXuanGuan.reqestStageData(true,this);
			GameNetData.initfightItemList();
			UI_DaXuanGuan.needInterStageID=stage;
			if (!UI_DaXuanGuan.reqestHardStage&&!UI_DaXuanGuan.reqestNormalStage) {
				GameManager.ResetToRunModule(new UI_DaXuanGuan());
			}
		}
		else if (event.isUiACTION_UP(ui, "tanchuS2_MisButton3")) {

			// Same flow as the first button, using the third list entry.
			int stage=getStagelist.get(2)[1];
			if (getStagelist.get(2)[0]==1) {
				hard=true;
			}
			if (GameNetData.getCurStage(hard)<stage) {
				GameManager.popUpModule(new UI_Message(-5, StringConfig.stagenotOpen));//当前无此关卡
				return;
			}else if(UI_DaXuanGuan.fromDaxuanguan){
				if (hard!=GameNetData.isHardModel) {
					UI_DaXuanGuan.needrestworldMapicon=true;
					GameNetData.isHardModel=hard;
				}

				UI_DaXuanGuan.needInterStageID=stage;
				GameManager.forbidModule(null);
				GameManager.forbidModule(null);
				if (UI_MainMenu.Bottom_chose_index==0) {
					GameManager.forbidModule(null);
					if (type==4||type==5)
					{	
						GameManager.forbidModule(null);
						if(fromCompose){
						GameManager.forbidModule(null);
						GameManager.forbidModule(null);
						}
					}
				}
				
					return;
			}
			GameNetData.isHardModel=hard;
			UI_DaXuanGuan.reqestStageData(true,this);
			GameNetData.initfightItemList();
			UI_DaXuanGuan.needInterStageID=stage;
			if (!UI_DaXuanGuan.reqestHardStage&&!UI_DaXuanGuan.reqestNormalStage) {
				GameManager.ResetToRunModule(new UI_DaXuanGuan());
			}
		}else if (event.isUiACTION_UP(ui, "tanchuS2_MisButton4")) {

			// Same flow as the first button, using the fourth list entry.
			int stage=getStagelist.get(3)[1];
			if (getStagelist.get(3)[0]==1) {
				hard=true;
			}

			if (GameNetData.getCurStage(hard)<stage) {
				GameManager.popUpModule(new UI_Message(-5, StringConfig.stagenotOpen));//当前无此关卡
				return;
			}else if(UI_DaXuanGuan.fromDaxuanguan){
				if (hard!=GameNetData.isHardModel) {
					UI_DaXuanGuan.needrestworldMapicon=true;
					GameNetData.isHardModel=hard;
				}

				UI_DaXuanGuan.needInterStageID=stage;
				GameManager.forbidModule(null);
				GameManager.forbidModule(null);
				if (UI_MainMenu.Bottom_chose_index==0) {
					GameManager.forbidModule(null);
					if (type==4||type==5)
					{	
						GameManager.forbidModule(null);
						if(fromCompose){
						GameManager.forbidModule(null);
						GameManager.forbidModule(null);
						}
					}
				}
				
					return;
			}
			GameNetData.isHardModel=hard;
			UI_DaXuanGuan.reqestStageData(true,this);
			GameNetData.initfightItemList();
			UI_DaXuanGuan.needInterStageID=stage;
			if (!UI_DaXuanGuan.reqestHardStage&&!UI_DaXuanGuan.reqestNormalStage) {
				GameManager.ResetToRunModule(new UI_DaXuanGuan());
			}
		}

	}
	@Override
	public boolean callBack(AckBean ack) {
		// Only a `StageDataReq` reply switches to the stage-select module; other acks are ignored
		// and false is returned.
		if (ack.getCommand()==StageDataReq.ID) {
			
			GameManager.ResetToRunModule(new UI_DaXuanGuan());
		}
		return false;
	}

	@Override
	public boolean callBackFailure(Request req) {
	
		return false;
	}

	@Override
	public boolean callBackFailure(int protocolId) {

		return false;
	}
	
}
