{
 "success": 1,
 "products": [
  {
   "uid": "1",
   "name": "cat_pillow_fort.png",
   "appname": "Pillow Fort Puzzle",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.pillowfort&hl=en"
  },
  {
   "uid": "1",
   "name": "cat_sandman_stories.png",
   "appname": "Sandman Stories",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.sandman&hl=en"
  },
  {
   "uid": "2",
   "name": "cat_night_sky_atlas.png",
   "appname": "Night Sky Atlas",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.nightsky&hl=en"
  },
  {
   "uid": "2",
   "name": "cat_comet_catcher.png",
   "appname": "Comet Catcher",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.comet&hl=en"
  },
  {
   "uid": "3",
   "name": "cat_teacup_timer.png",
   "appname": "Teacup Timer",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.teacup&hl=en"
  },
  {
   "uid": "3",
   "name": "cat_candle_diary.png",
   "appname": "Candle Diary",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.candle&hl=en"
  },
  {
   "uid": "4",
   "name": "cat_pajama_party.png",
   "appname": "Pajama Party",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.pajamas&hl=en"
  },
  {
   "uid": "4",
   "name": "cat_stargaze_log.png",
   "appname": "Stargaze Log",
   "url": "https://play.google.com/store/apps/details?id=com.catalog.stargaze&hl=en"
  },
  {
   "uid": "4",
   "name": "cat_own_good_night.png",
   "appname": "Good Night Images",
   "url": "https://play.google.com/store/apps/details?id=com.obroria.goodnightimages&hl=en"
  }
 ]
}
