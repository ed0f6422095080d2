{
 "success": 1,
 "products": [
  {
   "uid": "1",
   "name": "featured_sleepy_moon.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.sleepy&hl=en",
   "appname": "Sleepy Moon Wallpapers",
   "icon": "1"
  },
  {
   "uid": "2",
   "name": "featured_starry_quotes.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.starry&hl=en",
   "appname": "Starry Quotes",
   "icon": "1"
  },
  {
   "uid": "3",
   "name": "featured_cozy_stickers.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.cozy&hl=en",
   "appname": "Cozy Stickers",
   "icon": "1"
  },
  {
   "uid": "4",
   "name": "tile_night_owl_frames.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.owl&hl=en",
   "appname": "Night Owl Frames",
   "icon": "1"
  },
  {
   "uid": "5",
   "name": "tile_lullaby_box.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.lullaby&hl=en",
   "appname": "Lullaby Box",
   "icon": "1"
  },
  {
   "uid": "6",
   "name": "tile_dreamy_clouds.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.dreamy&hl=en",
   "appname": "Dreamy Clouds",
   "icon": "1"
  },
  {
   "uid": "7",
   "name": "banner_moonlit_lake.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.moonlit&hl=en",
   "appname": "Moonlit Lake",
   "icon": "2"
  },
  {
   "uid": "8",
   "name": "banner_firefly_glow.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.firefly&hl=en",
   "appname": "Firefly Glow",
   "icon": "2"
  },
  {
   "uid": "9",
   "name": "banner_aurora_sky.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.aurora&hl=en",
   "appname": "Aurora Sky",
   "icon": "2"
  },
  {
   "uid": "10",
   "name": "banner_galaxy_trip.png",
   "url": "https://play.google.com/store/apps/details?id=com.promo.galaxy&hl=en",
   "appname": "Galaxy Trip",
   "icon": "2"
  },
  {
   "uid": "11",
   "name": "own_good_night_images.png",
   "url": "https://play.google.com/store/apps/details?id=com.obroria.goodnightimages&hl=en",
   "appname": "Good Night Images",
   "icon": "1"
  }
 ]
}
