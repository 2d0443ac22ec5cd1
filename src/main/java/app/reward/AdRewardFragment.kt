package app.reward

class AdRewardFragment {}
